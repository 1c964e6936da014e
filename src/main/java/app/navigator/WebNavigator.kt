/*
 * WebNavigatorImpl passes visits, going back and history clearing to whichever WebFragment its
 * fragment field holds; while that field is null, each call does nothing.
 */
package app.navigator

import app.fragment.WebFragment
import dev.hotwire.turbo.visit.TurboVisitOptions

interface WebNavigator {
    fun visit(location: String, options: TurboVisitOptions)
    fun goBack()
    fun clearHistory()
}

interface WebNavigatorOwner

/**
 * Visits through the web fragment shown last.
 */
class WebNavigatorImpl : WebNavigator {
    var fragment: WebFragment? = null

    override fun visit(location: String, options: TurboVisitOptions) {
        fragment?.navigateTo(location, options)
    }

    override fun goBack() {
        fragment?.navigateBack()
    }

    override fun clearHistory() {
        fragment?.clearHistory()
    }
}
