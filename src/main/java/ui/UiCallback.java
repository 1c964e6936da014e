/*
 * Bundles several UI and task callbacks into one class. Each callback casts the shared target to
 * the type it needs, so an instance must be created with a target that matches the interface it is
 * used through, or a ClassCastException follows. Only the canvas operation reads kind. Navigation
 * selections lead to back navigation, to paths built from the configured base URL, or to an
 * activity method. A successful review request starts the review flow, and the accessibility
 * command clicks a bottom-sheet drag handle.
 */
package ui;

import callbacks.Action;
import common.Checks;
import controllers.AppRater;
import util.UrlUtils;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.PendingEffect;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.jalradex.MainActivity;
import com.jalradex.MainActivityViewModel;
import com.jalradex.R;

public final class UiCallback implements Action, AccessibilityViewCommand, CanvasCompat.CanvasOperation, NavigationBarView.OnItemSelectedListener, OnCompleteListener {
    public final int kind;
    public final Object target;

    public UiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        PendingEffect effect = (PendingEffect) this.target;
        Checks.checkParameter(effect, "this$0");
        effect.trigger();
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        AppRater reviewHelper = (AppRater) this.target;
        Checks.checkParameter(reviewHelper, "this$0");
        Checks.checkParameter(task, "it");
        // The review flow starts only when the request succeeded and an activity is still set;
        // otherwise nothing happens.
        if (task.isSuccessful()) {
            Activity activity = reviewHelper.activity;
            if (activity != null) {
                reviewHelper.reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
            }
        }
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) this.target;
        Checks.checkParameter(activity, "this$0");
        Checks.checkParameter(item, "it");
        // Returning true tells the navigation bar that the item is handled and shown as selected.
        // Unknown ids return false and leave the selection unchanged.
        switch (item.getItemId()) {
            case R.id.back:
                activity.getViewModel().getNavigationController().goBack();
                return true;
            case R.id.edit_menu_item: {
                MainActivityViewModel model = activity.getViewModel();
                // The target URL is the configured base URL joined with a fixed path, for example
                // the base URL plus "/users/edit". Navigate gets false as its second argument.
                String path = UrlUtils.concat(model.getConfigurationController().getConfig().getValue().baseUrl, "/users/edit");
                model.getNavigationController().navigate(path, false);
                return true;
            }
            case R.id.book_menu_item: {
                MainActivityViewModel model = activity.getViewModel();
                String path = UrlUtils.concat(model.getConfigurationController().getConfig().getValue().baseUrl, "/book");
                model.getNavigationController().navigate(path, false);
                return true;
            }
            case R.id.appointments_menu_item: {
                MainActivityViewModel model = activity.getViewModel();
                String path = UrlUtils.concat(model.getConfigurationController().getConfig().getValue().baseUrl, "/appointments");
                model.getNavigationController().navigate(path, false);
                return true;
            }
            case R.id.discover_menu_item:
                // The discover item uses the activity's own navigation rather than a path built
                // here.
                activity.navigateToPath();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean perform(View view, CommandArguments commandArguments) {
        // Forwards the command as a click accessibility action on the drag handle and returns
        // whether it was performed.
        return ((BottomSheetDragHandleView) this.target).performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // Kind 3 draws a MaskableFrameLayout target; every other kind treats the target as a
        // NavigationView.
        switch (this.kind) {
            case 3:
                ((MaskableFrameLayout) this.target).draw(canvas);
                return;
            default:
                ((NavigationView) this.target).draw(canvas);
                return;
        }
    }
}
