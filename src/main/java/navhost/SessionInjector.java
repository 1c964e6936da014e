/*
 * Declares the call that injects a SearchNavHostFragment's dependencies.
 */
package navhost;

public interface SessionInjector {
	void injectSearchNavHostFragment(app.session.SearchNavHostFragment fragment);
}
