/*
 * On attach, the salon session host casts itself to SalonNavHostFragment and injects itself
 * through the ViewModelComponent found from its context.
 */
package app.session

import android.content.Context
import app.di.ViewModelComponent
import lookup.EntryLookup

abstract class TurboSessionNavFragment : BaseNavHostFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryLookup.get(ViewModelComponent::class.java, context).fragmentInjector().injectSalonNavHostFragment(this as SalonNavHostFragment)
    }
}
