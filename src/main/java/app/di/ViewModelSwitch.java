/*
 * Constructs one view model per id. It takes the configuration controller from the application
 * component and the navigation controller from the scope component, and ids 4 and 5 also take the
 * app rater. Every get call creates a new view model, while the dependencies come from the
 * components' caching providers.
 */
package app.di;

import com.jalradex.MainActivityViewModel;
import com.jalradex.ui.fragments.SearchWebFragmentViewModel;
import com.jalradex.ui.fragments.WebFragmentViewModel;
import com.jalradex.ui.fragments.navHost.BaseSessionNavHostFragmentViewModel;
import com.jalradex.ui.fragments.navHost.SalonSessionNavHostFragmentViewModel;
import com.jalradex.ui.fragments.navHost.SearchSessionNavHostFragmentViewModel;

public final class ViewModelSwitch implements providers.InstanceProvider {
	public final ApplicationComponent component;
	public final ScopeComponent scopeComponent;
	public final int id;
	
	public ViewModelSwitch(ApplicationComponent component, ScopeComponent scopeComponent, int id) {
		
		this.component = component;
		this.scopeComponent = scopeComponent;
		this.id = id;
	}
	
	@Override
	public final Object get() {
		// Id map: 0 base session, 1 main activity, 2 salon session, 3 search session, 4 search
		// web, 5 web; ViewModelProviders fixes these numbers.
		switch (id) {
			case 0:
			return new BaseSessionNavHostFragmentViewModel((config.ConfigurationController) component.settingsProvider.get(), (controllers.NavigationController) scopeComponent.navigationControllerProvider.get());
			case 1:
			return new MainActivityViewModel((config.ConfigurationController) component.settingsProvider.get(), (controllers.NavigationController) scopeComponent.navigationControllerProvider.get());
			case 2: {
			config.ConfigurationController configuration = (config.ConfigurationController) component.settingsProvider.get();
			controllers.NavigationController navigation = (controllers.NavigationController) scopeComponent.navigationControllerProvider.get();
			// Only cases 2 and 3 null-check both dependencies by parameter name before
			// constructing.
			injection.Checks.checkParameter(configuration, "configurationController");
			injection.Checks.checkParameter(navigation, "navigationController");
			return new SalonSessionNavHostFragmentViewModel(configuration, navigation);
			}
			case 3: {
			config.ConfigurationController configuration = (config.ConfigurationController) component.settingsProvider.get();
			controllers.NavigationController navigation = (controllers.NavigationController) scopeComponent.navigationControllerProvider.get();
			injection.Checks.checkParameter(configuration, "configurationController");
			injection.Checks.checkParameter(navigation, "navigationController");
			return new SearchSessionNavHostFragmentViewModel(configuration, navigation);
			}
			case 4:
			return new SearchWebFragmentViewModel((config.ConfigurationController) component.settingsProvider.get(), (controllers.NavigationController) scopeComponent.navigationControllerProvider.get(), (controllers.AppRater) component.reviewProvider.get());
			case 5:
			return new WebFragmentViewModel((config.ConfigurationController) component.settingsProvider.get(), (controllers.NavigationController) scopeComponent.navigationControllerProvider.get(), (controllers.AppRater) component.reviewProvider.get());
			default:
			// Any other id fails with an AssertionError carrying the id.
			throw new AssertionError(id);
		}
	}
}
