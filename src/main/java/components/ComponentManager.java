/*
 * Types that hand out their component; EntryLookup casts owners to this.
 */
package components;

public interface ComponentManager {
	Object generatedComponent();
}
