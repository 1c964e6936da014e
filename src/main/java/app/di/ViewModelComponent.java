/*
 * Activity-level component. It injects MainActivity's app rater, creates fragment injectors that
 * share its scope, and reports which view models the graph can build.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ViewModelComponent implements ActivityInjector, lifecycle.FactoryEntryPoint, managers.ActivityEntryPoint, components.GeneratedComponent {
	public final ViewModelComponent self = this;
	public final ApplicationComponent applicationComponent;
	public final ScopeComponent scopeComponent;
	
	public ViewModelComponent(ApplicationComponent applicationComponent, ScopeComponent scopeComponent) {
		
		this.applicationComponent = applicationComponent;
		this.scopeComponent = scopeComponent;
	}
	
	/**
	 * Returns a pair holding the six view-model class names and a ViewModelBuilder that carries
	 * both parent components. InjectableActivity passes the set and the builder into its
	 * ViewModelFactory.
	 */
	public final common.ValuePair viewModelFactoryInfo() {
		List list = new ArrayList<>(6);
		list.add("com.jalradex.ui.fragments.navHost.BaseSessionNavHostFragmentViewModel");
		list.add("com.jalradex.MainActivityViewModel");
		list.add("com.jalradex.ui.fragments.navHost.SalonSessionNavHostFragmentViewModel");
		list.add("com.jalradex.ui.fragments.navHost.SearchSessionNavHostFragmentViewModel");
		list.add("com.jalradex.ui.fragments.SearchWebFragmentViewModel");
		list.add("com.jalradex.ui.fragments.WebFragmentViewModel");
		// Picks an empty set, a singleton, or an unmodifiable HashSet copy depending on size. With
		// six names, the last branch is always taken.
		Set set = list.isEmpty() ? Collections.emptySet()
				: list.size() == 1 ? Collections.singleton(list.get(0))
				: Collections.unmodifiableSet(new HashSet<>(list));
		builders.ViewModelBuilder builder = new builders.ViewModelBuilder();
		builder.applicationComponent = applicationComponent;
		builder.scopeComponent = scopeComponent;
		return new common.ValuePair(set, builder);
	}
	
	@Override
	public final void injectMainActivity(com.jalradex.MainActivity activity) {
		// Uses the same application-level review provider that the web view models draw from.
		activity.appRater = (controllers.AppRater) applicationComponent.reviewProvider.get();
	}
	
	/**
	 * Each call returns a new InjectorImpl bound to this scope.
	 */
	public final InjectorImpl fragmentInjector() {
		return new InjectorImpl(scopeComponent, self);
	}
}
