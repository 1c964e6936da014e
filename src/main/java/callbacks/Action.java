/*
 * Declares a no-argument callback, invoked through onAction.
 */
package callbacks;

public interface Action {
    void onAction();
}
