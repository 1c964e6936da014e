/*
 * Has no members; implementing it adds no methods.
 */
package managers;

public interface RetainedEntryPoint {
}
