/*
 * Navigation fields shared by everything that holds the same instance; the implementation starts
 * at mode 0, with no location and no route.
 */
package state

import controllers.UrlDetails

interface NavigationState {
    var mode: Int
    var visitingLocation: String?
    var pendingRoute: UrlDetails?
}

class NavigationStateImpl : NavigationState {
    override var mode = 0
    override var visitingLocation: String? = null
    override var pendingRoute: UrlDetails? = null
}
