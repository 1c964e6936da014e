/*
 * Creates the scoped objects for ScopeComponent by id: 0 a retained lifecycle, 1 a dispatcher, 2 a
 * navigation controller and 3 a navigation state.
 */
package app.di;

public final class ComponentProvider implements providers.InstanceProvider {
	public final ApplicationComponent applicationComponent;
	public final ScopeComponent scopeComponent;
	public final int id;
	
	public ComponentProvider(ApplicationComponent applicationComponent, ScopeComponent scopeComponent, int id) {
		
		this.applicationComponent = applicationComponent;
		this.scopeComponent = scopeComponent;
		this.id = id;
	}
	
	@Override
	public final Object get() {
		switch (id) {
			case 0:
			
				return new lifecycle.RetainedLifecycle();
			case 1:
			
				return new state.DispatcherImpl();
			case 2:
			
				// Builds the controller from this scope's state and dispatcher providers plus the
				// application's settings provider.
				return new controllers.NavigationControllerImpl((state.NavigationState) scopeComponent.navigationStateProvider.get(), (state.Dispatcher) scopeComponent.dispatcherProvider.get(), (config.ConfigurationController) applicationComponent.settingsProvider.get());
			case 3:
			
				return new state.NavigationStateImpl();
			default:
			
				// Any id outside 0 to 3 fails at once.
				throw new AssertionError(id);
		}
	}
}
