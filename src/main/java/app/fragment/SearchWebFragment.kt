/*
 * Hosts the search screen as a WebFragment variant that swaps in a search-specific view model.
 * getViewModel() feeds that view model to every inherited callback, and while the fragment is
 * resumed each value from sharedState triggers selectPendingApp.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalradex.ui.fragments.SearchWebFragmentViewModel
import com.jalradex.ui.fragments.WebFragmentViewModel
import dev.hotwire.turbo.nav.TurboNavGraphDestination
import kotlinx.coroutines.launch

@TurboNavGraphDestination(uri = "turbo://fragment/search")
open class SearchWebFragment: WebFragment() {
    private val viewModel: SearchWebFragmentViewModel by viewModels()
    final override fun getViewModel(): WebFragmentViewModel {
        return viewModel
    }

    final override fun shouldNavigateTo(newLocation: String): Boolean {
        // The location is handed to the view model and false is returned whatever the view model
        // decides.
        viewModel.handleNavigation(newLocation)
        return false
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while resumed. It is cancelled when the fragment drops below
            // RESUMED and starts again on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.sharedState.collect {
                    selectPendingApp(viewModel)
                }
            }
        }
    }
}
