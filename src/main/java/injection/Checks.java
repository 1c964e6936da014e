package injection;

public final class Checks {
	private Checks() {
	}

	public static void checkParameter(Object value, String name) {
		if (value == null) {
			throw new NullPointerException("Parameter specified as non-null is null: " + name);
		}
	}

	public static void checkExpression(Object value, String expression) {
		if (value == null) {
			throw new NullPointerException(expression + " must not be null");
		}
	}

	public static void throwUninitialized(String name) {
		throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
	}
}
