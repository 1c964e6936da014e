/*
 * Declares nothing; implementers need not provide any method.
 */
package managers;

public interface ApplicationEntryPoint {
}
