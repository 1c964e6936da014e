/*
 * component asks the activity's ViewModelProvider for its ComponentViewModel, which
 * RetainedViewModelFactory creates only when the store has none, so later calls and recreated
 * activities get the same scope.
 */
package managers;

import androidx.lifecycle.ViewModelProvider;

public final class RetainedComponentManager {
	public final androidx.activity.ComponentActivity activity;
	public final android.content.Context context;

	public RetainedComponentManager(androidx.activity.ComponentActivity activity) {
		this.activity = activity;
		this.context = activity;
	}

	public final app.di.ScopeComponent component() {
		return new ViewModelProvider(activity, new lifecycle.RetainedViewModelFactory(0, this, context)).get(ComponentViewModel.class).component;
	}
}
