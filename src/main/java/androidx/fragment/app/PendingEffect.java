/*
 * Declares a callback with one no-argument method, trigger.
 */
package androidx.fragment.app;

public interface PendingEffect {
    void trigger();
}
