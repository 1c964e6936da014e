/*
 * Tests what the web fragment's shouldNavigateTo does with links that point into an app sub-domain
 * or outside the site. The outcome depends on which app is selected and on whether the activity is
 * resumed. assertSalonNine checks the end state every switch must reach: id 9 selected, the salon
 * host shown, and the app root loaded without a trailing slash.
 */
package com.jalradex

import app.session.SalonNavHostFragment
import app.session.SearchNavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SalonSwitchTest {
    private val link = "https://app-9.nearcut.com/"

    private fun assertSalonNine(activity: MainActivity) {
        assertEquals("9", activity.viewModel.configurationController.state.value.currentApp)
        assertTrue(activity.host is SalonNavHostFragment)
        assertEquals("https://app-9.nearcut.com", activity.loadedUrl)
    }

    @Test
    fun linkToAnotherSalonWithNoneSavedSwitchesAtOnce() {
        val activity = launch().get()
        val searchSession = activity.host.session
        // Seeding one history entry lets the test check that the switch clears the search
        // session's WebView history.
        shadowOf(searchSession.webView).pushEntryToHistory(BASE_URL)
        assertFalse(activity.web.shouldNavigateTo(link))
        idle()
        assertEquals(0, searchSession.webView.copyBackForwardList().size)
        assertSalonNine(activity)
    }

    @Test
    fun linkWithSavedSalonSwitchesThroughResumedCollectorOnly() {
        val controller = launch()
        val activity = controller.get()
        activity.viewModel.configurationController.selectApp("5")
        // A link taken while paused must leave the selection at 5, and the test sends the link
        // again after resume instead of expecting the first one to be replayed.
        controller.pause()
        activity.web.shouldNavigateTo(link)
        idle()
        assertEquals("5", activity.viewModel.configurationController.state.value.currentApp)

        controller.resume()
        idle()
        activity.web.shouldNavigateTo(link)
        idle()
        assertSalonNine(activity)
    }

    @Test
    fun linkToCurrentSalonGoesHome() {
        val activity = launch().get()
        activity.viewModel.configurationController.selectApp("9")
        // Right after selectApp the search host is still shown, so the following link to app 9 is
        // what must end on the salon host.
        assertTrue(activity.host is SearchNavHostFragment)
        assertFalse(activity.web.shouldNavigateTo(link))
        idle()
        assertSalonNine(activity)
    }

    @Test
    fun linkOutsideTheDomainOpensOutsideAndMainSiteLinkStays() {
        val activity = launch().get()
        // A main-site link starts no outside activity, while a foreign link must start one whose
        // data is that link; both calls return false.
        assertFalse(activity.web.shouldNavigateTo("$BASE_URL/salons"))
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.web.shouldNavigateTo("https://example.org/terms"))
        idle()
        assertEquals("https://example.org/terms", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
