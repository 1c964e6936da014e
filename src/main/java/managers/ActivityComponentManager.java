/*
 * generatedComponent is synchronized and builds one ViewModelComponent per manager. Its scope
 * comes from the retained ComponentViewModel, so a recreated activity's new component shares the
 * old scope.
 */
package managers;

/**
 * Builds the activity's component over the scope component that the activity's ViewModelStore
 * retains.
 */
public final class ActivityComponentManager {
	public final RetainedComponentManager retainedManager;
	private Object component;

	public ActivityComponentManager(androidx.activity.ComponentActivity activity) {
		this.retainedManager = new RetainedComponentManager(activity);
	}

	public final synchronized Object generatedComponent() {
		if (component == null) {
			app.di.ScopeComponent scopeComponent = retainedManager.component();
			component = new app.di.ViewModelComponent(scopeComponent.applicationComponent, scopeComponent);
		}
		return component;
	}
}
