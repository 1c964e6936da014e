/*
 * Turbo web screen that wires itself into the navigation stack and reacts to visit events. It
 * reaches its WebNavigatorImpl through the view model's navigation controller and points it back
 * at itself, sends link decisions to the view model, counts completed bookings, records disallowed
 * visits and redirects 401 and 404 responses. Subclasses swap behaviour by overriding
 * getViewModel(), which every callback here reads.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.navigator.WebNavigator
import app.navigator.WebNavigatorImpl
import app.navigator.WebNavigatorOwner
import com.jalradex.ui.fragments.WebFragmentViewModel
import controllers.NavigationControllerImpl
import dev.hotwire.turbo.errors.HttpError
import dev.hotwire.turbo.errors.TurboVisitError
import dev.hotwire.turbo.nav.TurboNavGraphDestination
import dev.hotwire.turbo.visit.TurboVisitOptions
import java.net.URL

@TurboNavGraphDestination(uri = "turbo://fragment/web")
open class WebFragment : BaseWebFragment(), WebNavigatorOwner {
    /**
     * Renamed on the JVM so the generated getter does not clash with getViewModel().
     */
    @get:JvmName("webFragmentViewModel")
    private val viewModel: WebFragmentViewModel by viewModels()
    lateinit var webFragmentNavigator: WebNavigator

    open fun getViewModel(): WebFragmentViewModel {
        return viewModel
    }

    override fun shouldNavigateTo(newLocation: String): Boolean {
        val viewModel = getViewModel()

        return viewModel.handleNavigation(newLocation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        // Both casts assume the concrete implementations, so any other controller or navigator
        // type throws ClassCastException.
        val navigator = (viewModel.navigationController as NavigationControllerImpl).navigator as WebNavigatorImpl
        navigator.fragment = this
    }

    /**
     * webFragmentNavigator must be assigned before this runs, or reading the lateinit throws. On
     * each resume the navigator's fragment is pointed back at this one.
     */
    final override fun onResume() {
        super.onResume()
        (webFragmentNavigator as WebNavigatorImpl).fragment = this
    }

    final override fun onVisitCompleted(location: String, completedOffline: Boolean) {
        super.onVisitCompleted(location, completedOffline)
        val viewModel = getViewModel()
        if (URL(location).path.contains("/appointments/success")) {
            viewModel.appRater.countBook()
        }
    }

    final override fun onVisitStarted(location: String) {
        super.onVisitStarted(location)
        val viewModel = getViewModel()
        val navigationController = viewModel.navigationController as NavigationControllerImpl
        // Only disallowed locations are recorded, and allowed ones leave visitingLocation as it
        // was.
        if (!navigationController.isAllowed(location)) {
            navigationController.visitingLocation = location
        }
    }

    final override fun onVisitErrorReceived(location: String, error: TurboVisitError) {
        val viewModel = getViewModel()
        if (error is HttpError) {
            val configController = viewModel.configurationController
            val navController = viewModel.navigationController
            when (error.statusCode) {
                401 -> (navController as NavigationControllerImpl).navigate(configController.config.value.baseUrl + "/users/sign_in", true)
                404 -> (navController as NavigationControllerImpl).navigate(configController.config.value.baseUrl + "/", true)
                else -> super.onVisitErrorReceived(location, error)
            }
            return
        }
        super.onVisitErrorReceived(location, error)
    }

    fun navigateTo(location: String, options: TurboVisitOptions) {
        super.navigate(location, options, null, null)
    }

    fun clearHistory() {
        super.clearBackStack {}
    }
}
