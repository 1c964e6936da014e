/*
 * The default session getter needs the implementer to be a FragmentActivity whose primary
 * navigation fragment is a Turbo session host; otherwise its casts fail.
 */
package navigation

import androidx.fragment.app.FragmentActivity
import dev.hotwire.turbo.session.TurboSession
import dev.hotwire.turbo.session.TurboSessionNavHostFragment

/**
 * The activity that shows the session hosts; its session is the shown host's.
 */
interface NavigationComponent {
    val session: TurboSession
        get() = ((this as FragmentActivity).supportFragmentManager.primaryNavigationFragment as TurboSessionNavHostFragment).session
}
