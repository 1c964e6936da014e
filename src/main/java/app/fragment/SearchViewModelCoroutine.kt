package app.fragment

import com.jalradex.ui.fragments.SearchWebFragmentViewModel

/**
 * The collector's signal means "switch now": the pending app is selected.
 */
internal suspend fun selectPendingApp(viewModel: SearchWebFragmentViewModel) {
    viewModel.restoreSelectedApp()
}
