/*
 * Holds the activity's state across configuration changes and turns VIEW links into in-app
 * navigation. Two flows derived from the configuration state expose the current app and the app
 * URL, and each emits only on change. handleIntent rewrites the custom scheme to https, may switch
 * the selected app, and then navigates.
 */
package com.jalradex

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.ConfigurationController
import controllers.NavigationController
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MainActivityViewModel(
    val configurationController: ConfigurationController,
    val navigationController: NavigationController,
): ViewModel() {
    val configFlow = configurationController.state.map { it.currentApp }.distinctUntilChanged()
    val appFlow = configurationController.state.map { it.appUrl }.distinctUntilChanged()

    /**
     * Set by MainActivity.onStart after the first launch intent has been handled.
     */
    var started: Boolean = false

    init {
        viewModelScope.launch {
            // Collects with no action, so the values are discarded while viewModelScope is alive.
            configFlow.collect()
        }
    }

    fun handleIntent(data: Uri?, action: String?): Boolean {
        // Each rejection returns false so the caller can fall back to home.
        if  (action != Intent.ACTION_VIEW) return false

        if (data == null) return false

        else if (data.host?.isBlank() == true) {
            return false
        }

        // The jalradex scheme becomes https; host and path are kept.
        val buildUrl = data.toString().replace("jalradex://", "https://")

        if (configurationController.state.value.hasMultipleApps) {
            // The app id is taken from the link's subdomain
            val appUrlRegex = "https:\\/\\/app-(\\d+)\\.nearcut\\.com".toRegex()
            val match = appUrlRegex.find(buildUrl)
            // The last group is the digits, so a host beginning "app-42." selects app "42"; find
            // is unanchored and matches anywhere in the URL.
            val app = match?.groupValues?.last()
            if (app != null) {
                // The app is selected before navigate, so the navigation happens under the new
                // app.
                configurationController.selectApp(app)
            }
        }

        navigationController.navigate(buildUrl, false)
        return true
    }
}
