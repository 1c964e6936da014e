/*
 * A mutable slot for CreationExtras, null until something sets it.
 */
package managers;

public final class ExtrasHolder {
	public androidx.lifecycle.viewmodel.CreationExtras extras;
}
