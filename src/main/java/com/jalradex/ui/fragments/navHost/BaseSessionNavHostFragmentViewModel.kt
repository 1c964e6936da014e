/*
 * The view models of the two session hosts share their dependencies and path configuration; only
 * the salon host's start location can differ from the base URL.
 */
package com.jalradex.ui.fragments.navHost

import androidx.lifecycle.ViewModel
import config.ConfigurationController
import controllers.NavigationController
import dev.hotwire.turbo.config.TurboPathConfiguration

open class BaseSessionNavHostFragmentViewModel(
    val configurationController: ConfigurationController,
    val navigationController: NavigationController,
) : ViewModel() {
    open fun startLocation(): String = configurationController.config.value.baseUrl

    /**
     * Only a bundled asset path is given, so the path rules come from the packaged file.
     */
    fun getPathConfigurationLocation() = TurboPathConfiguration.Location(assetFilePath = "json/configuration.json")
}

class SalonSessionNavHostFragmentViewModel(
    configurationController: ConfigurationController,
    navigationController: NavigationController,
) : BaseSessionNavHostFragmentViewModel(configurationController, navigationController) {
    /**
     * Prefers the selected app's URL, e.g. the app-3 sub-domain for app 3, and falls back to the
     * base URL while no app is selected.
     */
    override fun startLocation(): String = configurationController.state.value.appUrl ?: super.startLocation()
}

class SearchSessionNavHostFragmentViewModel(
    configurationController: ConfigurationController,
    navigationController: NavigationController,
) : BaseSessionNavHostFragmentViewModel(configurationController, navigationController)
