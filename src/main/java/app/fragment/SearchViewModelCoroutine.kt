package app.fragment

import com.jalradex.ui.fragments.SearchWebFragmentViewModel

/**
 * Emits a bare Unit as a signal and carries no state.
 */
internal suspend fun emitState(viewModel: SearchWebFragmentViewModel) {
    viewModel.stateFlow.emit(Unit)
}
