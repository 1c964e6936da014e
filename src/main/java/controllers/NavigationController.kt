/*
 * Contract for switching between the search and salon hosts, visiting locations in the shown host
 * and opening links elsewhere; component is the activity that attach registers.
 */
package controllers

import listeners.FragmentShownListener
import navigation.NavigationComponent

interface NavigationController {
    val component: NavigationComponent?

    fun attach(component: NavigationComponent)

    /** Shows the search host at the main site. */
    fun show()

    /** Shows the selected app's home, or the search host while no app is selected. */
    fun navigateHome(clearHistory: Boolean)

    /** Visits a location in the salon host, showing that host first when it isn't shown. */
    fun navigate(location: String, isModal: Boolean)

    /**
     * Delivers onFragmentShown to the given listener.
     */
    fun showFragment(listener: FragmentShownListener)

    /** Opens a location outside the app. */
    fun openUrl(url: String)

    fun goBack()

    /** Allowed: the main site and the apps' sub-domains. */
    fun isAllowed(location: String): Boolean
}
