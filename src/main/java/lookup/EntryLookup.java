/*
 * Casts the owner to ComponentManager, then casts its component to the requested type.
 */
package lookup;

public final class EntryLookup {
	private EntryLookup() {
	}

	public static <T> T get(Class<T> type, Object owner) {
		return type.cast(((components.ComponentManager) owner).generatedComponent());
	}
}
