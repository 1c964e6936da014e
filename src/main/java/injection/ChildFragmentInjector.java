/*
 * Declares no members; implementers take on nothing.
 */
package injection;

public interface ChildFragmentInjector {
}
