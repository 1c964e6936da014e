/*
 * An interface with no members, so implementing it needs no methods.
 */
package lifecycle;

public interface FactoryEntryPoint {
}
