package app.di;

public final class OwnerProvider extends functions.LambdaBase implements callbacks.Producer {
	public final host.HostActivity owner;
	public final int kind;

	public OwnerProvider(host.HostActivity owner, int kind) {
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
