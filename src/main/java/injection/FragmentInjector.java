/*
 * Declares the call that injects a WebFragment's dependencies.
 */
package injection;

public interface FragmentInjector {
	void injectWebFragment(app.fragment.WebFragment fragment);
}
