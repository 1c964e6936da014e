/*
 * Declares the call that injects a SalonNavHostFragment's dependencies.
 */
package navhost;

public interface NavHostInjector {
	void injectSalonNavHostFragment(app.session.SalonNavHostFragment fragment);
}
