/*
 * Base application that gets its component from an ApplicationComponentManager. On the first
 * onCreate it fetches that component once, before calling the platform onCreate.
 */
package app.di;

import android.app.Application;

public abstract class InjectableApplication extends Application implements components.ComponentManager {
	public final managers.ApplicationComponentManager componentManager = new managers.ApplicationComponentManager(new ComponentSupplierLambda(0, this));
	public boolean injected = false;
	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}
	@Override
	public final void onCreate() {
		if (!injected) {
			// The flag makes any later onCreate call skip the component fetch.
			injected = true;
			ApplicationInjector injector = (ApplicationInjector) componentManager.generatedComponent();
			// the application has no members to inject, only the component is checked
			injector.getClass();
		}
		super.onCreate();
	}
}
