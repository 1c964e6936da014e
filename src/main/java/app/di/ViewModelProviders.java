/*
 * Maps each view-model class name to a ViewModelSwitch that constructs it. The six keys equal the
 * names listed by ViewModelComponent.viewModelFactoryInfo, so both lists must change together.
 */
package app.di;

public final class ViewModelProviders implements lifecycle.ViewModelFactoriesEntryPoint, components.GeneratedComponent {
	public final ViewModelSwitch baseSessionProvider;
	
	public final ViewModelSwitch mainActivityProvider;
	
	public final ViewModelSwitch salonSessionProvider;
	
	public final ViewModelSwitch searchSessionProvider;
	
	public final ViewModelSwitch searchWebProvider;
	
	public final ViewModelSwitch webProvider;
	
	public ViewModelProviders(ApplicationComponent applicationComponent, ScopeComponent scopeComponent) {
		
		// Ids 0 to 5 select the constructor case in ViewModelSwitch, so renumbering one side
		// breaks the mapping.
		this.baseSessionProvider = new ViewModelSwitch(applicationComponent, scopeComponent, 0);
		this.mainActivityProvider = new ViewModelSwitch(applicationComponent, scopeComponent, 1);
		this.salonSessionProvider = new ViewModelSwitch(applicationComponent, scopeComponent, 2);
		this.searchSessionProvider = new ViewModelSwitch(applicationComponent, scopeComponent, 3);
		this.searchWebProvider = new ViewModelSwitch(applicationComponent, scopeComponent, 4);
		this.webProvider = new ViewModelSwitch(applicationComponent, scopeComponent, 5);
	}
	
	@Override
	public final java.util.Map<String, providers.InstanceProvider> viewModelProviders() {
		// A new map is built on every call, while the six switches are created once in the
		// constructor.
		java.util.Map<String, providers.InstanceProvider> providers = new java.util.HashMap<>(6);
		providers.put("com.jalradex.ui.fragments.navHost.BaseSessionNavHostFragmentViewModel", baseSessionProvider);
		providers.put("com.jalradex.MainActivityViewModel", mainActivityProvider);
		providers.put("com.jalradex.ui.fragments.navHost.SalonSessionNavHostFragmentViewModel", salonSessionProvider);
		providers.put("com.jalradex.ui.fragments.navHost.SearchSessionNavHostFragmentViewModel", searchSessionProvider);
		providers.put("com.jalradex.ui.fragments.SearchWebFragmentViewModel", searchWebProvider);
		providers.put("com.jalradex.ui.fragments.WebFragmentViewModel", webProvider);
		return providers;
	}
}
