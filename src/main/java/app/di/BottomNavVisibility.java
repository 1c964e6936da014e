package app.di;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalradex.MainActivity;
import com.jalradex.R;

/**
 * Mode 0 shows or hides the whole bottom bar; any other mode toggles only the salons menu item.
 */
public final class BottomNavVisibility implements flows.Collector {
	public final int mode;
	public final MainActivity activity;

	public BottomNavVisibility(MainActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final Object emit(Object value, async.Callback callback) {
		// Both branches do the same work, since applyVisibility checks the mode again.
		if (mode == 0) {
			applyVisibility((boolean) value);
			return core.UnitValue.INSTANCE;
		}
		applyVisibility((boolean) value);
		return core.UnitValue.INSTANCE;
	}

	public final core.UnitValue applyVisibility(boolean flag) {
		if (mode == 0) {
			if (flag) {
				base.ProviderBinding binding = activity.binding;
				if (binding == null) {
					// throwUninitialized always throws, so the throw null below is never reached.
					injection.Checks.throwUninitialized("binding");
					throw null;
				}
				((BottomNavigationView) binding.bottomNavigation).setVisibility(0);
				return core.UnitValue.INSTANCE;
			}
			base.ProviderBinding binding = activity.binding;
			if (binding == null) {
				injection.Checks.throwUninitialized("binding");
				throw null;
			}
			((BottomNavigationView) binding.bottomNavigation).setVisibility(8);
			return core.UnitValue.INSTANCE;
		}
		base.ProviderBinding binding = activity.binding;
		if (binding == null) {
			injection.Checks.throwUninitialized("binding");
			throw null;
		}
		((BottomNavigationView) binding.bottomNavigation).getMenu().findItem(R.id.clientSalons).setVisible(flag);
		return core.UnitValue.INSTANCE;
	}
}
