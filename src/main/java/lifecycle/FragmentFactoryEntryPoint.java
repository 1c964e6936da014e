/*
 * An empty interface; its implementers provide no methods.
 */
package lifecycle;

public interface FragmentFactoryEntryPoint {
}
