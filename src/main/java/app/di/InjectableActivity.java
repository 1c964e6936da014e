/*
 * Base activity that ties the activity to the dependency graph. It lazily creates a single
 * component manager and exposes its generated component. It builds a view-model factory that
 * combines the saved-state factory with the graph's view-model names and builder. During onCreate
 * it stores creation extras in a retained holder, and onDestroy clears them.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.jalradex.MainActivity;

import java.util.Objects;
import java.util.Set;

public abstract class InjectableActivity extends base.BaseActivity implements components.ComponentManager {
	
	/**
	 * The volatile field, together with componentLock, gives double-checked locking in
	 * getComponentManager, so concurrent callers end up with one manager.
	 */
	public volatile managers.ActivityComponentManager componentManager;
	public final Object componentLock;
	public managers.ExtrasHolder hiltHolder;
	public boolean injected;

	public InjectableActivity() {
		componentLock = new Object();
		injected = false;
		// The cast to MainActivity runs during construction, so every subclass must be
		// MainActivity or construction throws ClassCastException.
		addContextListener(new base.ContextListener((MainActivity) this, 1));
	}

	public final managers.ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new managers.ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The saved-state factory is created once and receives the intent's extras when an intent
		// exists.
		if (defaultFactory == null)
			defaultFactory = new SavedStateViewModelFactory(getApplication(), this, getIntent() != null ? getIntent().getExtras() : null);

		SavedStateViewModelFactory delegate = defaultFactory;
		// Gets the view-model component through FactoryEntryPoint. The pair holds the set of
		// view-model class names first and the builder second.
		common.ValuePair info = ((ViewModelComponent) lookup.EntryLookup.get(lifecycle.FactoryEntryPoint.class, this)).viewModelFactoryInfo();
		return new lifecycle.ViewModelFactory((Set) info.first, Objects.requireNonNull(delegate), (factories.ComponentBuilder) info.second);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained holder is set up only when the application is itself a component manager;
        // otherwise hiltHolder stays null.
        if (getApplication() instanceof components.ComponentManager) {
            managers.RetainedComponentManager retainedManager = getComponentManager().retainedManager;
            androidx.activity.ComponentActivity hostActivity = retainedManager.activity;
            // The ComponentViewModel comes from the host activity's ViewModel store, so its holder
            // outlives a configuration change.
            managers.ExtrasHolder holder = ((managers.ComponentViewModel) new ViewModelProvider(hostActivity, new lifecycle.RetainedViewModelFactory(1, retainedManager, retainedManager.context)).get(managers.ComponentViewModel.class)).extrasHolder;
            hiltHolder = holder;
            // Extras are filled only while the holder has none, so a recreated activity keeps the
            // first extras.
            if (holder.extras == null) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
	}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This null check covers the case where onCreate never set hiltHolder.
        if (hiltHolder != null) {
            hiltHolder.extras = null;
        }
    }
}
