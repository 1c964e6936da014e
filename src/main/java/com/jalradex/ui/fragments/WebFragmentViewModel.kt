/*
 * Decides what a web view does with a location: true lets the view load it, and false means it was
 * handled here. mailto links, strings java.net.URL cannot parse, and URLs for which getUserDomain
 * returns null all go to openUrl. Among the rest, three marker paths are turned by append into a
 * route and a modal flag for navigate, and all other paths load normally.
 */
package com.jalradex.ui.fragments

import androidx.lifecycle.ViewModel
import config.ConfigurationController
import controllers.AppRater
import controllers.NavigationController
import controllers.UrlDetails
import urls.append
import util.getUserDomain
import java.net.MalformedURLException
import java.net.URL

open class WebFragmentViewModel(
    val configurationController: ConfigurationController,
    val navigationController: NavigationController,
    val appRater: AppRater,
): ViewModel() {
    open fun handleNavigation(newLocation: String): Boolean {

        if (newLocation.startsWith("mailto:", ignoreCase = true)) {
            navigationController.openUrl(newLocation)
            return false
        }

        // java.net.URL throws MalformedURLException for a string without a known protocol; it is
        // handed to openUrl.
        val url = try {
            URL(newLocation)
        } catch (e: MalformedURLException) {
            navigationController.openUrl(newLocation)
            return false
        }

        return if (getUserDomain(configurationController.state.value.appDomain, url.toString()) != null) {
            // The Boolean or does not short-circuit, so all three checks run. A marker placed
            // mid-path matches for signed-in and retro-pay, but booked-in must start the path.
            if (url.path.contains("/app-signed-in")
                or url.path.startsWith("/app-booked-in")
                or url.path.contains("/app-retro-pay")
                ) {
                    val signInUrl = URL(newLocation)
                    // The checks run in the same order as above, so a path containing both the
                    // signed-in and retro-pay markers takes the signed-in branch.
                    val urlDetails = when {
                        signInUrl.path.contains("/app-signed-in") -> signInUrl.append("/app-signed-in")
                        signInUrl.path.startsWith("/app-booked-in") -> signInUrl.append("/app-booked-in")
                        signInUrl.path.contains("/app-retro-pay") -> signInUrl.append("/app-retro-pay")
                        else -> UrlDetails(null,false)
                    }

                // A null route navigates nowhere, but the location is still reported as handled.
                if (urlDetails.route != null) {
                    navigationController.navigate(
                        urlDetails.route,
                        urlDetails.isModal
                    )
                }
                false
            } else {
                true
            }
        } else {
            navigationController.openUrl(newLocation)
            false
        }
    }
}
