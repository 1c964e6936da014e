/*
 * Declares the call that injects a MainActivity's dependencies into it.
 */
package app.di;

public interface ActivityInjector {
	void injectMainActivity(com.jalradex.MainActivity activity);
}
