/*
 * Tests how the web fragment and its view model treat locations in a salon session opened by
 * salon(). It covers which links leave the app as intents, which app- path markers are removed
 * before loading, and when a visit is recorded as outside the allowed sites. It also covers how
 * HTTP errors are routed and how completed bookings lead AppRater to request a review through a
 * recording ReviewManager.
 */
package com.jalradex

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import controllers.AppRater
import dev.hotwire.turbo.errors.HttpError
import dev.hotwire.turbo.errors.TurboVisitError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesRepositoryImpl
import ui.UiCallback

@RunWith(RobolectricTestRunner::class)
class WebNavigationTest {
    /**
     * Saving app 7 first makes the launch open the salon host, which every test below relies on.
     */
    private fun salon(): MainActivity {
        saveApp("7")
        return launch().get()
    }

    /**
     * Each call takes the next started activity off Robolectric's queue, so a later call sees only
     * starts made after it.
     */
    private fun MainActivity.opened(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun handleNavigationRoutesEachKindOfLocation() {
        val activity = salon()
        val viewModel = activity.web.getViewModel()
        // mailto and tel locations, like foreign web pages, must start an outside activity and
        // return false.
        assertFalse(viewModel.handleNavigation("mailto:x@y.z"))
        assertEquals("mailto:x@y.z", activity.opened()!!.data.toString())
        assertFalse(viewModel.handleNavigation("https://example.org/page"))
        assertEquals(Intent.ACTION_VIEW, activity.opened()!!.action)

        // Expected rewrites: the app-signed-in segment is removed wherever it stands, and a
        // trailing app-retro-pay is removed; a path ending in app-booked-in after another segment
        // returns true, loads nothing new and starts no activity.
        assertFalse(viewModel.handleNavigation("https://app-7.nearcut.com/app-signed-in/appointments"))
        assertEquals("https://app-7.nearcut.com/appointments", activity.loadedUrl)
        assertFalse(viewModel.handleNavigation("https://app-7.nearcut.com/app-booked-in/app-signed-in"))
        assertEquals("https://app-7.nearcut.com/app-booked-in", activity.loadedUrl)
        assertFalse(viewModel.handleNavigation("https://app-7.nearcut.com/pay/app-retro-pay"))
        assertEquals("https://app-7.nearcut.com/pay", activity.loadedUrl)
        assertTrue(viewModel.handleNavigation("https://app-7.nearcut.com/x/app-booked-in"))
        assertNull(activity.opened())
        assertFalse(viewModel.handleNavigation("tel:+15550100"))
        assertEquals("tel:+15550100", activity.opened()!!.data.toString())
    }

    @Test
    fun visitOutsideAllowedSitesIsRecordedAndBackReturnsHome() {
        val activity = salon()
        // A visit to the app's own sub-domain records nothing; a visit elsewhere is kept as
        // visitingLocation, and goBack clears it and reloads the app root.
        activity.web.onVisitStarted("https://app-7.nearcut.com/book")
        assertNull(activity.navigation.visitingLocation)
        activity.web.onVisitStarted("https://pay.example.org/checkout")
        assertEquals("https://pay.example.org/checkout", activity.navigation.visitingLocation)
        activity.navigation.goBack()
        assertNull(activity.navigation.visitingLocation)
        assertEquals("https://app-7.nearcut.com", activity.loadedUrl)
    }

    @Test
    fun httpErrorsGoToSignInOrRootElseDefaultHandling() {
        val activity = salon()
        // 401 must load the main site's sign-in page and 404 its root with a trailing slash; a 500
        // or a non-HTTP error falls to the default handler, seen as an error page loaded with the
        // failed location as its base URL.
        activity.web.onVisitErrorReceived("https://app-7.nearcut.com/a", HttpError(401))
        assertEquals("$BASE_URL/users/sign_in", activity.loadedUrl)
        activity.web.onVisitErrorReceived("https://app-7.nearcut.com/b", HttpError(404))
        assertEquals("$BASE_URL/", activity.loadedUrl)
        val webView = shadowOf(activity.host.session.webView)
        activity.web.onVisitErrorReceived("https://app-7.nearcut.com/c", HttpError(500))
        assertEquals("https://app-7.nearcut.com/c", webView.lastLoadDataWithBaseURL.baseUrl)
        activity.web.onVisitErrorReceived("https://app-7.nearcut.com/d", TurboVisitError())
        assertEquals("https://app-7.nearcut.com/d", webView.lastLoadDataWithBaseURL.baseUrl)
    }

    @Test
    fun completedBookingIsCounted() {
        val activity = salon()
        // Only the success page counts, so two completed visits leave book_count at 1.
        activity.web.onVisitCompleted("https://app-7.nearcut.com/appointments/success", false)
        activity.web.onVisitCompleted("https://app-7.nearcut.com/appointments", false)
        assertEquals(1, activity.getSharedPreferences("jalradex", Context.MODE_PRIVATE).getInt("book_count", 0))
    }

    /**
     * Takes its ReviewInfo from FakeReviewManager so that a real instance can be handed back, and
     * counts calls to both review methods.
     */
    private class RecordingReviewManager(context: Context) : ReviewManager {
        val info: ReviewInfo = FakeReviewManager(context).requestReviewFlow().result
        var requests = 0
        var launches = 0

        override fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(info).also { requests++ }

        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
            Tasks.forResult<Void>(null).also { launches++ }
    }

    @Test
    fun reviewIsRequestedOnceAtThresholdAndLaunchedOnlyOnSuccessWithActivity() {
        val app = RuntimeEnvironment.getApplication()
        val manager = RecordingReviewManager(app)
        val rater = AppRater(PreferencesRepositoryImpl(app), manager)
        rater.activity = salon()
        // One booking short of the threshold nothing is requested; the bookings at and past it
        // must together give one request and one launch.
        repeat(AppRater.BOOKINGS_BEFORE_REVIEW - 1) { rater.countBook() }
        assertEquals(0, manager.requests)
        rater.countBook()
        rater.countBook()
        idle()
        assertEquals(1, manager.requests)
        assertEquals(1, manager.launches)

        // A failed request must not launch the flow, and neither may a successful one once the
        // activity is cleared, so the launch count stays at 1.
        UiCallback(0, rater).onComplete(Tasks.forException<ReviewInfo>(IllegalStateException()))
        rater.activity = null
        UiCallback(0, rater).onComplete(Tasks.forResult(manager.info))
        assertEquals(1, manager.launches)
    }
}
