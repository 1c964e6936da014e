/*
 * Holds the Context that a component is built around.
 */
package modules;

public final class ContextModule {
	public final android.content.Context context;

	public ContextModule(android.content.Context context) {
		this.context = context;
	}
}
