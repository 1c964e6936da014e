/*
 * Retained-scope graph that holds the application component and four caching providers built from
 * ComponentProvider ids. The navigation controller provider resolves the state and dispatcher
 * providers of this same component.
 */
package app.di;

public final class ScopeComponent implements retained.RetainedComponent, managers.RetainedEntryPoint, managers.RetainedComponentEntry, components.GeneratedComponent {
	public final ScopeComponent self = this;
	public final ApplicationComponent applicationComponent;
	public final providers.InstanceProvider lifecycleProvider;
	public final providers.InstanceProvider dispatcherProvider;
	public final providers.InstanceProvider navigationStateProvider;
	public final providers.InstanceProvider navigationControllerProvider;
	
	public ScopeComponent(ApplicationComponent applicationComponent) {
		
		this.applicationComponent = applicationComponent;
		// Passing self lets each ComponentProvider reach this component's other providers. The ids
		// do not follow field order: state is 3 and the controller is 2.
		this.lifecycleProvider = providers.CachingProvider.of(new ComponentProvider(applicationComponent, self, 0));
		this.dispatcherProvider = providers.CachingProvider.of(new ComponentProvider(applicationComponent, self, 1));
		this.navigationStateProvider = providers.CachingProvider.of(new ComponentProvider(applicationComponent, self, 3));
		// This field is assigned last; its get reads navigationStateProvider and
		// dispatcherProvider, which are set by then.
		this.navigationControllerProvider = providers.CachingProvider.of(new ComponentProvider(applicationComponent, self, 2));
	}
}
