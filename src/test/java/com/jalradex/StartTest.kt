/*
 * Tests the first screen after launch. With nothing stored, the search host and SearchWebFragment
 * open the main site; with a saved id, the salon host and a plain WebFragment open that app's
 * sub-domain. Both tests check the session name, the WebView user agent and the navigation mode.
 */
package com.jalradex

import app.fragment.SearchWebFragment
import app.fragment.WebFragment
import app.session.SalonNavHostFragment
import app.session.SearchNavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun emptyStoreShowsSearchHostAtMainSite() {
        val activity = launch().get()
        val host = activity.host as SearchNavHostFragment
        assertEquals("search", host.session.sessionName)
        assertTrue(activity.web is SearchWebFragment)
        assertEquals(BASE_URL, activity.loadedUrl)
        assertEquals("Jalradex Android v2.2", host.session.webView.settings.userAgentString)
        assertEquals(1, activity.navigation.navigationMode)
    }

    @Test
    fun savedAppShowsSalonHostAtItsUrlOnce() {
        saveApp("3")
        val controller = launch()
        val host = controller.get().host as SalonNavHostFragment
        assertEquals("salon", host.session.sessionName)
        assertEquals(WebFragment::class.java, controller.get().web.javaClass)
        assertEquals("https://app-3.nearcut.com", controller.get().loadedUrl)
        assertEquals("Jalradex Android v2.2", host.session.webView.settings.userAgentString)
        assertEquals(2, controller.get().navigation.navigationMode)

        // A full stop and restart must keep the very same host instance, so the salon host is not
        // rebuilt on resume.
        controller.pause().stop().start().resume()
        idle()
        assertSame(host, controller.get().host)
    }
}
