/*
 * Turbo nav host for the salon session. It can show only WebFragment and takes its start location
 * and path configuration from a view model shared across the activity.
 */
package app.session

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.fragment.WebFragment
import controllers.NavigationController
import controllers.NavigationControllerImpl
import com.jalradex.ui.fragments.navHost.SalonSessionNavHostFragmentViewModel
import dev.hotwire.turbo.config.TurboPathConfiguration
import javax.inject.Inject
import kotlin.reflect.KClass

class SalonNavHostFragment : TurboSessionNavFragment() {
    private val viewModel: SalonSessionNavHostFragmentViewModel by activityViewModels()
    override val registeredFragments: List<KClass<out Fragment>>
        get() = listOf(
            WebFragment::class
        )

    override val sessionName = "salon"
    override val startLocation: String
        get() = viewModel.startLocation()

    override val pathConfigurationLocation: TurboPathConfiguration.Location
        get() = viewModel.getPathConfigurationLocation()

    /**
     * The mode is set again on every resume, so it holds whenever this host returns to the
     * foreground. navigationController must be injected by then, with a NavigationControllerImpl
     * behind it, or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        // Salon navigation mode.
        (navigationController as NavigationControllerImpl).navigationMode = 2
    }

    @Inject
    lateinit var navigationController: NavigationController
}
