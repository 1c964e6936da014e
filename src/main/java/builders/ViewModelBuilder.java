/*
 * build makes a new ViewModelProviders from whatever the two public fields hold at that moment, so
 * set them before calling it.
 */
package builders;

public final class ViewModelBuilder implements factories.ComponentBuilder {
	public app.di.ApplicationComponent applicationComponent;
	public app.di.ScopeComponent scopeComponent;

	@Override
	public final Object build() {
		return new app.di.ViewModelProviders(applicationComponent, scopeComponent);
	}
}
