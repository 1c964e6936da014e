/*
 * Zero-argument function that returns the owner activity's default view-model factory when kind is
 * 0, and its view-model store for any other kind.
 */
package app.di;

public final class OwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public final androidx.activity.ComponentActivity owner;
	public final int kind;

	public OwnerProvider(androidx.activity.ComponentActivity owner, int kind) {
		super(0);
		this.kind = kind;
		this.owner = owner;
	}
	@Override
	public final Object invoke() {
		if(kind == 0) {
			return owner.getDefaultViewModelProviderFactory();
		}
		return owner.getViewModelStore();
	}
}
