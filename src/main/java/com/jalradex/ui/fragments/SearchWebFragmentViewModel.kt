/*
 * Treats links on an app-choosing screen as choices rather than pages to load. The target app
 * comes from the link's domain relative to appDomain. Choosing the current app goes home.
 * Otherwise a 0 is emitted on sharedState when a selected_app_id preference exists, or the app is
 * switched at once through restoreSelectedApp. pendingApp carries the target from handleNavigation
 * to a later restoreSelectedApp call.
 */
package com.jalradex.ui.fragments

import androidx.lifecycle.viewModelScope
import config.ConfigurationController
import controllers.AppRater
import controllers.NavigationController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import util.getUserDomain

class SearchWebFragmentViewModel(configurationController: ConfigurationController, navigationController: NavigationController, appRater: AppRater):
    WebFragmentViewModel(
        configurationController, navigationController, appRater) {
        private val configuration: ConfigurationController = configurationController
        private var pendingApp: String? = null
        /**
         * With no replay and no buffer, a value emitted while nothing collects is dropped, and
         * while collectors exist emit suspends until each has taken it.
         */
        private val stateFlow = MutableSharedFlow<Int>(
            replay = 0,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.SUSPEND
        )

    val sharedState = stateFlow.asSharedFlow()

        override fun handleNavigation(newLocation: String): Boolean {
            // Set on every call, including locations that are passed to the superclass.
            pendingApp = getUserDomain(configuration.state.value.appDomain, newLocation)
            val domain = getUserDomain(configuration.state.value.appDomain, newLocation)
            // Neither an app nor the main site: handled like any web page, so opened outside.
            if (!navigationController.isAllowed(newLocation)) {
                return super.handleNavigation(newLocation)
            }

            if (configuration.state.value.currentApp != domain) {
                // The emit is launched in viewModelScope because handleNavigation cannot suspend.
                if (configuration.storage.preferences.getString("selected_app_id", null) != null) viewModelScope.launch { stateFlow.emit(0) }
                else restoreSelectedApp()

            } else {
                navigationController.navigateHome(true)
            }

            // Every allowed location returns false, so the web view never loads it itself.
            return false
        }

        /**
         * Does nothing until handleNavigation has set pendingApp. The attached component's session
         * is reset before the app is selected, and the selected app's host is shown after.
         */
        fun restoreSelectedApp() {
            if (pendingApp != null) {
                val component = navigationController.component
                if (component != null) {
                    component.session.reset()
                }
                configuration.selectApp(pendingApp!!)
                navigationController.navigateHome(true)
            }
        }
    }
