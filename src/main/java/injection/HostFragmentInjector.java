/*
 * An empty interface, with nothing for implementers to provide.
 */
package injection;

public interface HostFragmentInjector {
}
