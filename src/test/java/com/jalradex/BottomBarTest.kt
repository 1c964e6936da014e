/*
 * Robolectric tests of the bottom bar: each tab loads its page, and discover loads the selected
 * app's host. The bar stays hidden until an app is selected, and the salons item hides when there
 * is only one app.
 */
package com.jalradex

import android.view.View
import app.di.BottomNavVisibility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import ui.UiCallback

@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    @Test
    fun tabsVisitTheirPages() {
        // Saved before launch, because ConfigurationController reads the saved app when it is
        // built.
        saveApp("3")
        val activity = launch().get()
        val bar = activity.binding.bottomNavigation
        bar.selectedItemId = R.id.book_menu_item
        assertEquals("$BASE_URL/book", activity.loadedUrl)
        bar.selectedItemId = R.id.appointments_menu_item
        assertEquals("$BASE_URL/appointments", activity.loadedUrl)
        bar.selectedItemId = R.id.edit_menu_item
        assertEquals("$BASE_URL/users/edit", activity.loadedUrl)
        bar.selectedItemId = R.id.discover_menu_item
        // Discover loads the app-3 sub-domain, built from the saved app id and the app domain
        // resource.
        assertEquals("https://app-3.nearcut.com/", activity.loadedUrl)

        val listener = UiCallback(0, activity)
        // Back leaves the discover page and returns to the edit page loaded before it.
        assertTrue(listener.onNavigationItemSelected(RoboMenuItem(R.id.back)))
        assertEquals("$BASE_URL/users/edit", activity.loadedUrl)
        // An id that no tab handles reports the item as not handled.
        assertFalse(listener.onNavigationItemSelected(RoboMenuItem(R.id.main_nav_host)))
    }

    @Test
    fun barShowsOnceAnAppIsSelectedAndSalonsOnlyWithSeveral() {
        val activity = launch().get()
        val bar = activity.binding.bottomNavigation
        val salons = bar.menu.findItem(R.id.clientSalons)
        assertEquals(View.GONE, bar.visibility)
        // Selecting an app is what makes the bar visible.
        activity.viewModel.configurationController.selectApp("3")
        idle()
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue(salons.isVisible)

        // Passing false hides only the salons item; the bar itself stays visible.
        BottomNavVisibility(activity, 1).applyVisibility(false)
        assertFalse(salons.isVisible)
        assertEquals(View.VISIBLE, bar.visibility)
    }
}
