/* Stand-in for Turbo Android (dev.hotwire.turbo), which no registry serves: only the members this app uses. */
package dev.hotwire.turbo.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import dev.hotwire.turbo.config.TurboPathConfiguration
import dev.hotwire.turbo.fragments.TurboWebFragment
import kotlin.reflect.KClass

/**
 * Creates the session with its WebView, then shows the first registered fragment at startLocation.
 */
abstract class TurboSessionNavHostFragment : Fragment() {
    abstract val sessionName: String
    abstract val startLocation: String
    abstract val registeredActivities: List<KClass<out AppCompatActivity>>
    abstract val registeredFragments: List<KClass<out Fragment>>
    abstract val pathConfigurationLocation: TurboPathConfiguration.Location
    lateinit var session: TurboSession
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = TurboSession(sessionName, WebView(requireContext()), pathConfigurationLocation)
        onSessionCreated()
    }

    open fun onSessionCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = android.R.id.widget_frame }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(android.R.id.widget_frame) == null) {
            // Always shows the first registered fragment and ignores registeredActivities and the
            // path configuration; Turbo picks the start destination from the path configuration's
            // rules for startLocation.
            val fragment = childFragmentManager.fragmentFactory.instantiate(
                requireContext().classLoader, registeredFragments.first().java.name
            )
            fragment.arguments = bundleOf(TurboWebFragment.LOCATION to startLocation)
            childFragmentManager.commitNow { replace(android.R.id.widget_frame, fragment) }
        }
    }
}
