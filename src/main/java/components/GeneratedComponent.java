/*
 * An empty interface with no members to implement.
 */
package components;

public interface GeneratedComponent {
}
