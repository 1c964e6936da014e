/*
 * requireActivity throws when the fragment has no activity, so this factory can only be used while
 * the fragment is attached.
 */
package app.session

import androidx.lifecycle.ViewModelProvider
import dev.hotwire.turbo.session.TurboSessionNavHostFragment

/**
 * Base of the session hosts: fragment-scoped view models come from the activity's factory.
 */
abstract class TurboSessionFragment : TurboSessionNavHostFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
