/*
 * Application-wide dependency graph. It keeps the context module and builds three caching
 * providers, each wrapping a ProviderFactory whose number picks what gets created.
 */
package app.di;

public final class ApplicationComponent implements ApplicationInjector, entry.RetainedBuilderEntry, managers.ApplicationEntryPoint, components.GeneratedComponent {
	public final ApplicationComponent self = this;
	public final modules.ContextModule module;
	public final providers.InstanceProvider contextStoreProvider;
	public final providers.InstanceProvider reviewProvider;
	public final providers.InstanceProvider settingsProvider;
	
	public ApplicationComponent(modules.ContextModule module) {
		
		this.module = module;
		// The ids follow ProviderFactory's switch: 1 makes the preferences repository, 0 the app
		// rater and 2 the configuration controller. Ids 0 and 2 read this contextStoreProvider
		// field when their get runs.
		this.contextStoreProvider = providers.CachingProvider.of(new ProviderFactory(self, 1));
		this.reviewProvider = providers.CachingProvider.of(new ProviderFactory(self, 0));
		this.settingsProvider = providers.CachingProvider.of(new ProviderFactory(self, 2));
	}
}
