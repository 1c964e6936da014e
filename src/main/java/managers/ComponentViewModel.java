/*
 * Keeps a ScopeComponent in the activity's view model store, so the scope outlives recreation,
 * plus a holder for creation extras.
 */
package managers;

public final class ComponentViewModel extends androidx.lifecycle.ViewModel {
	public final app.di.ScopeComponent component;
	public final ExtrasHolder extrasHolder = new ExtrasHolder();

	public ComponentViewModel(app.di.ScopeComponent component) {
		this.component = component;
	}
}
