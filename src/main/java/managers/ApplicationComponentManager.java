/*
 * Builds the component from the supplier on the first generatedComponent call and returns it
 * afterwards; the method is synchronized so concurrent first calls build it only once.
 */
package managers;

public final class ApplicationComponentManager {
	private final providers.InstanceProvider supplier;
	private Object component;

	public ApplicationComponentManager(providers.InstanceProvider supplier) {
		this.supplier = supplier;
	}

	public final synchronized Object generatedComponent() {
		if (component == null) {
			component = supplier.get();
		}
		return component;
	}
}
