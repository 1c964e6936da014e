/*
 * On attach, the search session host finds the ViewModelComponent through its context and injects
 * itself; the cast requires a SearchNavHostFragment.
 */
package app.session

import android.content.Context
import app.di.ViewModelComponent
import lookup.EntryLookup

abstract class TurboSearchSessionNavFragment : BaseNavHostFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryLookup.get(ViewModelComponent::class.java, context).fragmentInjector().injectSearchNavHostFragment(this as SearchNavHostFragment)
    }
}
