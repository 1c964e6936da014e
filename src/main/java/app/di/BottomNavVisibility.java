/*
 * Collects boolean values from a flow and applies them to MainActivity's bottom navigation. Mode 0
 * shows or hides the whole bar, and any other mode toggles only the clientSalons menu item. Both
 * paths in emit hand the value to applyVisibility and return Unit.
 */
package app.di;

import android.view.View;

import com.jalradex.MainActivity;
import com.jalradex.R;

public final class BottomNavVisibility implements kotlinx.coroutines.flow.FlowCollector {
	public final int mode;
	public final MainActivity activity;

	public BottomNavVisibility(MainActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final Object emit(Object value, kotlin.coroutines.Continuation callback) {
		if (mode == 0) {
			// The cast unboxes the emitted value, so a null or non-Boolean value throws here.
			applyVisibility((boolean) value);
			return kotlin.Unit.INSTANCE;
		}
		applyVisibility((boolean) value);
		return kotlin.Unit.INSTANCE;
	}

	/**
	 * Each branch throws through Checks.throwUninitialized while the activity's binding is still
	 * null, so values must not arrive before the binding is set. Example: mode 0 with false sets
	 * the bar to GONE, while mode 1 with false only hides the clientSalons item.
	 */
	public final kotlin.Unit applyVisibility(boolean flag) {
		if (mode == 0) {
			if (flag) {
				databinding.ActivityMainBinding binding = activity.binding;
				if (binding == null) {
					injection.Checks.throwUninitialized("binding");
					throw null;
				}
				binding.bottomNavigation.setVisibility(View.VISIBLE);
				return kotlin.Unit.INSTANCE;
			}
			databinding.ActivityMainBinding binding = activity.binding;
			if (binding == null) {
				injection.Checks.throwUninitialized("binding");
				throw null;
			}
			binding.bottomNavigation.setVisibility(View.GONE);
			return kotlin.Unit.INSTANCE;
		}
		databinding.ActivityMainBinding binding = activity.binding;
		if (binding == null) {
			injection.Checks.throwUninitialized("binding");
			throw null;
		}
		binding.bottomNavigation.getMenu().findItem(R.id.clientSalons).setVisible(flag);
		return kotlin.Unit.INSTANCE;
	}
}
