/*
 * Caches the delegate's first non-null result and returns it on every later get; get is
 * synchronized so concurrent first calls share one instance.
 */
package providers;

public final class CachingProvider implements InstanceProvider {
	private final InstanceProvider delegate;
	private Object instance;

	private CachingProvider(InstanceProvider delegate) {
		this.delegate = delegate;
	}

	public static InstanceProvider of(InstanceProvider delegate) {
		return new CachingProvider(delegate);
	}

	@Override
	public final synchronized Object get() {
		if (instance == null) {
			instance = delegate.get();
		}
		return instance;
	}
}
