/*
 * Moves the app between the search and salon session hosts that the attached activity shows, and
 * runs visits inside the salon host through WebNavigatorImpl. The mode, the outside-page marker
 * and the pending route live in NavigationState, not in this object. A route requested before the
 * salon host is shown waits in pendingRoute until onFragmentShown runs; showHost makes that
 * possible by passing this controller to the activity as the listener.
 */
package controllers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.navigator.WebNavigator
import app.navigator.WebNavigatorImpl
import app.session.BaseNavHostFragment
import app.session.SalonNavHostFragment
import app.session.SearchNavHostFragment
import com.jalradex.MainActivity
import config.ConfigurationController
import dev.hotwire.turbo.visit.TurboVisitAction
import dev.hotwire.turbo.visit.TurboVisitOptions
import listeners.FragmentShownListener
import navigation.NavigationComponent
import state.Dispatcher
import state.NavigationState
import util.getUserDomain

class NavigationControllerImpl(
    private val state: NavigationState,
    private val dispatcher: Dispatcher,
    private val configurationController: ConfigurationController,
) : NavigationController, FragmentShownListener {
    override var component: NavigationComponent? = null
        private set
    /**
     * Its fragment is set from outside; until then, visits, going back and history clearing do
     * nothing.
     */
    val navigator: WebNavigator = WebNavigatorImpl()

    /** 1 while the search host is shown, 2 while the salon host is. */
    var navigationMode: Int
        get() = state.mode
        set(value) {
            state.mode = value
        }

    /**
     * goBack reads a non-null value as being on an outside page, and clears it before returning
     * home.
     */
    var visitingLocation: String?
        get() = state.visitingLocation
        set(value) {
            state.visitingLocation = value
        }

    /**
     * Must run before any host is shown or URL opened, since those dispatched blocks cast
     * component.
     */
    override fun attach(component: NavigationComponent) {
        this.component = component
    }

    override fun show() = showHost(SearchNavHostFragment())

    override fun navigateHome(clearHistory: Boolean) {
        val appUrl = configurationController.state.value.appUrl
        when {
            // With no app selected, home is the search host. With the salon host shown, the app
            // URL is visited in place, after clearing history when asked. Otherwise the salon host
            // is shown without setting pendingRoute.
            appUrl == null -> show()
            navigationMode == SALON_MODE -> dispatcher.dispatch {
                if (clearHistory) navigator.clearHistory()
                visit(UrlDetails(appUrl, false))
            }
            else -> showHost(SalonNavHostFragment())
        }
    }

    override fun navigate(location: String, isModal: Boolean) {
        val route = UrlDetails(location, isModal)
        if (navigationMode == SALON_MODE) {
            dispatcher.dispatch { visit(route) }
        } else {
            // Stored before the host is shown so onFragmentShown can visit it; a second navigate
            // before the host appears replaces it, so only the last route is visited.
            state.pendingRoute = route
            showHost(SalonNavHostFragment())
        }
    }

    override fun showFragment(listener: FragmentShownListener) = dispatcher.dispatch { listener.onFragmentShown() }

    /** Visits the route that waited for the salon host. */
    override fun onFragmentShown() {
        // Cleared before the visit, so showing the host again does not replay the route.
        state.pendingRoute?.let {
            state.pendingRoute = null
            visit(it)
        }
    }

    override fun openUrl(url: String) = dispatcher.dispatch {
        (component as Activity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Back from a page outside the allowed sites returns to the app's home. */
    override fun goBack() = dispatcher.dispatch {
        if (visitingLocation != null) {
            visitingLocation = null
            navigateHome(true)
        } else {
            navigator.goBack()
        }
    }

    /**
     * E.g. a location on the app-3 sub-domain of the app domain passes through getUserDomain; any
     * other location passes only when its host equals the base URL's host.
     */
    override fun isAllowed(location: String): Boolean {
        val baseHost = Uri.parse(configurationController.config.value.baseUrl).host
        return getUserDomain(configurationController.state.value.appDomain, location) != null || Uri.parse(location).host == baseHost
    }

    private fun visit(route: UrlDetails) {
        // A modal route replaces the current page; any other route advances, adding a history
        // entry.
        val action = if (route.isModal) TurboVisitAction.REPLACE else TurboVisitAction.ADVANCE
        navigator.visit(route.route!!, TurboVisitOptions(action))
    }

    private fun showHost(fragment: BaseNavHostFragment) = dispatcher.dispatch {
        (component as MainActivity).showFragment(fragment, this)
    }

    private companion object {
        /**
         * Only this mode is ever tested, so any other value, including NavigationStateImpl's
         * starting 0, counts as the salon host not being shown.
         */
        const val SALON_MODE = 2
    }
}
