/*
 * Activity base holding a view-model factory field and a helper that registers a ContextListener
 * for when the context becomes available.
 */
package base;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
	public androidx.lifecycle.SavedStateViewModelFactory defaultFactory;

	public final void addContextListener(ContextListener listener) {
		addOnContextAvailableListener(listener);
	}
}
