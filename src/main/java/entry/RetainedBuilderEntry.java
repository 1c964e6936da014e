/*
 * An empty interface; implementers take on no methods.
 */
package entry;

public interface RetainedBuilderEntry {
}
