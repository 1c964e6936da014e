/*
 * Creates application-level objects for ApplicationComponent by id. Id 0 makes an app rater from
 * the preferences repository and a Play review manager, id 1 the preferences repository, and id 2
 * a configuration controller. Every case first requires a non-null module context.
 */
package app.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ProviderFactory implements providers.InstanceProvider {
	public final ApplicationComponent component;
	public final int id;
	
	public ProviderFactory(ApplicationComponent component, int id) {
		
		this.component = component;
		this.id = id;
	}
	
	@Override
	public final Object get() {
		switch (id) {
			case 0: {
			Context context = component.module.context;
			if (context == null) {
				throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
			}
			// Gets the repository through the component's provider instead of building a new one,
			// so ids 0 and 2 depend on id 1.
			prefs.PreferencesRepository repository = (prefs.PreferencesRepository) component.contextStoreProvider.get();
			injection.Checks.checkParameter(repository, "preferencesRepository");
			// ReviewManagerFactory.create returns the Play In-App Review manager for this context,
			// and the next line checks that result.
			ReviewManager manager = ReviewManagerFactory.create(context);
			injection.Checks.checkExpression(manager, "create(context)");
			return new controllers.AppRater(repository, manager);
			}
			case 1: {
			Context context = component.module.context;
			if (context == null) {
				throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
			}
			return new prefs.PreferencesRepositoryImpl(context);
			}
			case 2: {
			Context context = component.module.context;
			if (context == null) {
				throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
			}
			prefs.PreferencesRepository repository = (prefs.PreferencesRepository) component.contextStoreProvider.get();
			injection.Checks.checkParameter(repository, "preferencesRepository");
			return new config.ConfigurationController(context, repository);
			}
			default:
			// Unknown ids fail at once with the id in the error.
			throw new AssertionError(id);
		}
	}
}
