/*
 * Static null checks that throw NullPointerException, one of them naming the parameter, plus a
 * string join.
 */
package common;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * The prefix comes first in the result: concat("b", "a") returns "ab".
     */
    public static String concat(String value, String prefix) {
        return prefix + value;
    }
}
