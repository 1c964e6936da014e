/*
 * An interface with no members to implement.
 */
package managers;

public interface ActivityEntryPoint {
}
