/*
 * Matching uses Class.getName, so the names set and the provider map must both be keyed by full
 * binary names, e.g. Outer$Inner for a nested class.
 */
package lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Builds the named view models from a new view model component; any other class goes to the
 * default factory.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
	private final java.util.Set<String> names;
	private final ViewModelProvider.Factory delegate;
	private final factories.ComponentBuilder builder;

	public ViewModelFactory(java.util.Set<String> names, ViewModelProvider.Factory delegate, factories.ComponentBuilder builder) {
		this.names = names;
		this.delegate = delegate;
		this.builder = builder;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
		if (!names.contains(modelClass.getName())) {
			return delegate.create(modelClass, extras);
		}
		// build runs on every create, so each named view model comes from a fresh component
		// whenever the builder returns a new one, as ViewModelBuilder does.
		ViewModelFactoriesEntryPoint component = (ViewModelFactoriesEntryPoint) builder.build();
		return modelClass.cast(component.viewModelProviders().get(modelClass.getName()).get());
	}
}
