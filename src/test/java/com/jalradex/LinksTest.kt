/*
 * Tests how the selected app id is chosen, stored and read back. A cold-start link, a link to a
 * running activity and a saved value each decide which app is selected and which URL loads first.
 * handleIntent must refuse unusable intents, the view model's flows must skip repeated values, and
 * getUserDomain must take the id from the sub-domain only. Robolectric gives each test a fresh
 * application and fresh shared preferences, so an id saved with saveApp never carries over into
 * the next test.
 */
package com.jalradex

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.session.SalonNavHostFragment
import app.session.SearchNavHostFragment
import config.ConfigurationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferencesRepositoryImpl
import util.getUserDomain

@RunWith(RobolectricTestRunner::class)
class LinksTest {
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun selectedAppIsSavedAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        val configuration = ConfigurationController(app, PreferencesRepositoryImpl(app))
        configuration.selectApp("42")
        // Reads the raw store with the same file and key names that saveApp writes, so the helper,
        // this test and the controller must all agree on them.
        assertEquals("42", app.getSharedPreferences("jalradex", Context.MODE_PRIVATE).getString("selected_app_id", null))
        assertEquals("https://app-42.nearcut.com", configuration.state.value.appUrl)
        // A second controller on a fresh repository must see the id, which shows it comes back
        // from storage and not from the first controller's memory.
        assertEquals("42", ConfigurationController(app, PreferencesRepositoryImpl(app)).state.value.currentApp)
    }

    @Test
    fun coldStartLinkWithSavedAppSelectsItsAppAndOpensItOnce() {
        saveApp("3")
        // Saved id 3 and link id 7: the link's sub-domain must win, replacing the saved selection
        // and opening the salon host at the linked path.
        val controller = launch(link("jalradex://app-7.nearcut.com/book"))
        val activity = controller.get()
        assertEquals("7", activity.viewModel.configurationController.state.value.currentApp)
        assertTrue(activity.host is SalonNavHostFragment)
        assertEquals("https://app-7.nearcut.com/book", activity.loadedUrl)

        // Moving elsewhere and then stopping and restarting the activity shows that the launch
        // link is not handled a second time on resume: the last loaded URL must remain the one
        // navigated to.
        activity.navigation.navigate("https://app-7.nearcut.com/appointments", false)
        controller.pause().stop().start().resume()
        idle()
        assertEquals("https://app-7.nearcut.com/appointments", activity.loadedUrl)
    }

    @Test
    fun coldStartLinkWithoutSavedAppIsSkipped() {
        val activity = launch(link("jalradex://app-7.nearcut.com/book")).get()
        assertTrue(activity.host is SearchNavHostFragment)
        assertEquals(BASE_URL, activity.loadedUrl)
    }

    @Test
    fun runningLinkWithoutAppIdKeepsSelection() {
        saveApp("3")
        val controller = launch()
        // newIntent hands the link to an activity that is already running; a link on the bare main
        // domain has no app id, so the saved 3 must survive while the page still loads.
        controller.newIntent(link("jalradex://nearcut.com/salons"))
        idle()
        assertEquals("3", controller.get().viewModel.configurationController.state.value.currentApp)
        assertEquals("https://nearcut.com/salons", controller.get().loadedUrl)
    }

    @Test
    fun handleIntentRejectsOtherActionsMissingDataAndBlankHosts() {
        val viewModel = launch().get().viewModel
        assertFalse(viewModel.handleIntent(Uri.parse("jalradex://app-7.nearcut.com/"), Intent.ACTION_MAIN))
        assertFalse(viewModel.handleIntent(null, Intent.ACTION_VIEW))
        // A host made of a single space counts as blank and is rejected like missing data or a
        // wrong action; none of the three calls may select an app.
        assertFalse(viewModel.handleIntent(Uri.parse("jalradex:// /book"), Intent.ACTION_VIEW))
        assertNull(viewModel.configurationController.state.value.currentApp)
    }

    @Test
    fun flowsEmitRealChangesOnly() {
        val viewModel = launch().get().viewModel
        val apps = mutableListOf<String?>()
        val urls = mutableListOf<String?>()
        // Unconfined dispatch starts each collector at once on this thread, so both are subscribed
        // before selectApp and every emission lands in the lists without idling.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.configFlow.toList(apps) }
        scope.launch { viewModel.appFlow.toList(urls) }
        viewModel.configurationController.selectApp("42")
        // Selecting the same id a second time must not emit again, so each list holds only the
        // initial null and one change.
        viewModel.configurationController.selectApp("42")
        scope.cancel()
        assertEquals(listOf(null, "42"), apps)
        assertEquals(listOf(null, "https://app-42.nearcut.com"), urls)
    }

    @Test
    fun appIdComesFromTheAppSubDomainOnly() {
        assertEquals("42", getUserDomain("nearcut.com", "https://app-42.nearcut.com/book"))
        // The id must come from an app- prefix on a sub-domain of the given domain: an app- path
        // segment, or a look-alike host that ends in another domain, gives null.
        assertNull(getUserDomain("nearcut.com", "https://nearcut.com/app-42"))
        assertNull(getUserDomain("nearcut.com", "https://app-42.nearcut.com.example.org/"))
    }
}
