package app.di;

public final class ScopeComponent implements retained.RetainedComponent, managers.RetainedEntryPoint, managers.RetainedComponentEntry, components.GeneratedComponent {
	public final ScopeComponent self = this;
	public final ApplicationComponent applicationComponent;
	public final providers.InstanceProvider defaultProvider;
	public final providers.InstanceProvider dispatcherProvider;
	public final providers.InstanceProvider navigationProvider;
	public final providers.InstanceProvider repositoryProvider;
	
	/**
	 * self is handed out before the fields are set. ComponentProvider reads them only inside
	 * get(), so get() must not run during this constructor.
	 */
	public ScopeComponent(ApplicationComponent applicationComponent) {
		
		this.applicationComponent = applicationComponent;
		this.defaultProvider = providers.CachingProvider.of(new ComponentProvider(applicationComponent, self, 0));
		this.dispatcherProvider = providers.CachingProvider.of(new ComponentProvider(applicationComponent, self, 1));
		this.navigationProvider = providers.CachingProvider.of(new ComponentProvider(applicationComponent, self, 3));
		// Id 2 builds the navigation controller, not a repository.
		this.repositoryProvider = providers.CachingProvider.of(new ComponentProvider(applicationComponent, self, 2));
	}
}
