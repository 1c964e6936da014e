/*
 * Turbo nav host for the search session, limited to SearchWebFragment. Its view model is scoped to
 * this fragment rather than the activity, so each instance of this host gets its own.
 */
package app.session

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.fragment.SearchWebFragment
import controllers.NavigationController
import controllers.NavigationControllerImpl
import com.jalradex.ui.fragments.navHost.SearchSessionNavHostFragmentViewModel
import dev.hotwire.turbo.config.TurboPathConfiguration
import javax.inject.Inject
import kotlin.reflect.KClass

class SearchNavHostFragment : TurboSearchSessionNavFragment() {
    private val viewModel: SearchSessionNavHostFragmentViewModel by viewModels()
    override val registeredFragments: List<KClass<out Fragment>>
        get() = listOf(
            SearchWebFragment::class
        )

    override val sessionName = "search"
    override val startLocation: String
        get() = viewModel.startLocation()

    override val pathConfigurationLocation: TurboPathConfiguration.Location
        get() = viewModel.getPathConfigurationLocation()

    /**
     * Unlike the salon host, the mode is set once per attach rather than on each resume. The
     * injected controller must be set by the time super.onAttach returns, and it must be a
     * NavigationControllerImpl.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Search navigation mode.
        (navigationController as NavigationControllerImpl).navigationMode = 1
    }

    @Inject
    lateinit var navigationController: NavigationController
}
