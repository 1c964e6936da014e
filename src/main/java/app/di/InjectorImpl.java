/*
 * Fills the navigation fields of the two session nav host fragments and the web fragment from the
 * scope component's navigation controller provider.
 */
package app.di;

public final class InjectorImpl implements navhost.NavHostInjector, navhost.SessionInjector, injection.FragmentInjector, injection.ChildFragmentInjector, injection.HostFragmentInjector, lifecycle.FragmentFactoryEntryPoint, components.GeneratedComponent {
	public final ScopeComponent scopeComponent;
	public final ViewModelComponent viewModelComponent;
	
	public InjectorImpl(ScopeComponent scopeComponent, ViewModelComponent viewModelComponent) {
		
		this.scopeComponent = scopeComponent;
		this.viewModelComponent = viewModelComponent;
	}
	
	@Override
	public final void injectSalonNavHostFragment(app.session.SalonNavHostFragment fragment) {
		// Both nav host fragments draw from the same scoped provider.
		fragment.navigationController = (controllers.NavigationController) scopeComponent.navigationControllerProvider.get();
	}
	
	@Override
	public final void injectSearchNavHostFragment(app.session.SearchNavHostFragment fragment) {
		fragment.navigationController = (controllers.NavigationController) scopeComponent.navigationControllerProvider.get();
	}
	
	@Override
	public final void injectWebFragment(app.fragment.WebFragment fragment) {
		// The cast expects the provider to return NavigationControllerImpl, which
		// ComponentProvider id 2 builds. The fragment receives that controller's navigator, not
		// the controller itself.
		fragment.webFragmentNavigator = ((controllers.NavigationControllerImpl) scopeComponent.navigationControllerProvider.get()).getNavigator();
	}
	
}
