/*
 * The activity's injected flag is checked and set before the component, cast to ActivityInjector,
 * injects it, so later context callbacks skip injection.
 */
package base;

/**
 * Injects the activity once, when its context becomes available.
 */
public final class ContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
	public final com.jalradex.MainActivity activity;

	public ContextListener(com.jalradex.MainActivity activity, int kind) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(android.content.Context context) {
		if (!activity.injected) {
			activity.injected = true;
			((app.di.ActivityInjector) activity.generatedComponent()).injectMainActivity(activity);
		}
	}
}
