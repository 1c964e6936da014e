/*
 * A final class with no fields, constructors or methods declared.
 */
package lifecycle;

public final class RetainedLifecycle {
}
