/*
 * Whatever class is requested, create builds a ComponentViewModel that carries a new
 * ScopeComponent over the application's ApplicationComponent, so callers must ask for
 * ComponentViewModel, as RetainedComponentManager does. The application context must implement
 * ComponentManager for the lookup to work.
 */
package lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class RetainedViewModelFactory implements ViewModelProvider.Factory {
	private final android.content.Context context;

	public RetainedViewModelFactory(int kind, managers.RetainedComponentManager manager, android.content.Context context) {
		this.context = context;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
		app.di.ApplicationComponent applicationComponent = lookup.EntryLookup.get(app.di.ApplicationComponent.class, context.getApplicationContext());
		return modelClass.cast(new managers.ComponentViewModel(new app.di.ScopeComponent(applicationComponent)));
	}
}
