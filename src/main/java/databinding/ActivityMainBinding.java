/*
 * Inflates the main layout without a parent and finds the bottom navigation view once, in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalradex.R;

public final class ActivityMainBinding {
	private final View root;
	public final BottomNavigationView bottomNavigation;

	private ActivityMainBinding(View root) {
		this.root = root;
		this.bottomNavigation = root.findViewById(R.id.bottom_navigation);
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		// With a null parent, the root gets no layout params from a container; the caller must
		// attach it, e.g. through setContentView.
		return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
	}

	public View getRoot() {
		return root;
	}
}
