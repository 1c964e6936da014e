/*
 * Null and lateinit checks that throw with messages naming what failed; checkParameter hands off
 * to common.Checks.
 */
package injection;

public final class Checks {
	private Checks() {
	}

	public static void checkParameter(Object value, String name) {
		common.Checks.checkParameter(value, name);
	}

	public static void checkExpression(Object value, String expression) {
		if (value == null) {
			// E.g. the expression a.b gives the message "a.b must not be null".
			throw new NullPointerException(expression + " must not be null");
		}
	}

	public static void throwUninitialized(String name) {
		throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
	}
}
