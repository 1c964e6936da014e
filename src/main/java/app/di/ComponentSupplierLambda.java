/*
 * Each get builds a new ApplicationComponent over a ContextModule that holds the application; the
 * provider itself keeps no instance.
 */
package app.di;

public final class ComponentSupplierLambda implements providers.InstanceProvider {
	public final InjectableApplication application;

	public ComponentSupplierLambda(int kind, InjectableApplication application) {
		this.application = application;
	}

	@Override
	public final Object get() {
		return new ApplicationComponent(new modules.ContextModule(application));
	}
}
