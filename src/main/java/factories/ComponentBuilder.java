/*
 * Produces a component as a plain Object through build; callers cast the result.
 */
package factories;

public interface ComponentBuilder {
	Object build();
}
