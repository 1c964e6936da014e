/*
 * An empty interface with nothing to implement.
 */
package managers;

public interface RetainedComponentEntry {
}
