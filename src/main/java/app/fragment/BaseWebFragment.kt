/*
 * Base for the web fragments. On attach it casts itself to WebFragment and injects itself through
 * the ViewModelComponent found from the attaching context. It builds its view models with the host
 * activity's factory.
 */
package app.fragment

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelComponent
import dev.hotwire.turbo.fragments.TurboWebFragment
import lookup.EntryLookup

abstract class BaseWebFragment : TurboWebFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryLookup.get(ViewModelComponent::class.java, context).fragmentInjector().injectWebFragment(this as WebFragment)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
