/*
 * Configures the default Turbo session with no registered activities and a start location taken
 * from an activity-scoped view model. A custom user agent is applied once the session exists.
 */
package app.session

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalradex.ui.fragments.navHost.BaseSessionNavHostFragmentViewModel
import dev.hotwire.turbo.config.TurboPathConfiguration
import kotlin.reflect.KClass

open class BaseNavHostFragment : TurboSessionFragment() {
    private val viewModel: BaseSessionNavHostFragmentViewModel by activityViewModels()
    final override val registeredActivities: List<KClass<out AppCompatActivity>>
        get() = emptyList()

    override val registeredFragments: List<KClass<out Fragment>>
        get() = throw NotImplementedError()
    final override fun onSessionCreated() {
        super.onSessionCreated()

        with (viewModel) {
            // The user agent is the configured value plus a fixed suffix. It is read once per
            // created session, so a later config change only applies when a new session is
            // created.
            session.webView.settings.userAgentString =
                configurationController.config.value.userAgent + " v2.2"
        }
    }

    override val sessionName = "default"
    override val startLocation: String
        get() = viewModel.startLocation()

    override val pathConfigurationLocation: TurboPathConfiguration.Location
        get() = throw NotImplementedError()
}
