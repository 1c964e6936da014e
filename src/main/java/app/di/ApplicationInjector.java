/*
 * An empty interface; it asks nothing of the types that implement it.
 */
package app.di;

public interface ApplicationInjector {
}
