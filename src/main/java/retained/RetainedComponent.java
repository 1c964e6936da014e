/*
 * An empty interface with no declared members.
 */
package retained;

public interface RetainedComponent {
}
