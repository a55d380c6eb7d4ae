/*
 * Shows a waiting screen while verification results are pending, hosting WaitingForResultsScaffold
 * in a ComposeView with the running Koin context. Pressing back finishes the whole host activity
 * with RESULT_OK rather than popping a fragment. The toolbar carries a close action, and the host
 * activity refreshes its toolbar controls when the fragment attaches.
 */
package jaja.co.uk.presentation.screens.verification.results.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.document.ui.BaseFragment
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import app.toolbar.CloseToolbarAction
import app.viewmodels.WaitingForResultsScaffold
import org.koin.compose.KoinContext

internal class IdvWaitingForResultsFragment : BaseFragment() {

    /**
     * If the fragment is detached, activity is null and nothing is finished, yet true is still
     * returned.
     */
    override fun shouldAllowBack(): Boolean {
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
        return true
    }

    override fun getBottomBarState(): MenuItemModel {
            return CloseToolbarAction(
                context = requireContext(),
                onToolbarActionClick = ::onCloseToolbarActionClicked
            )
        }

    /**
     * Only a ToolbarActivity host gets its toolbar controls refreshed; other hosts are left alone.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? ToolbarActivity)?.updateToolbarControls()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The Koin of the running program, for the view model the waiting screen polls with.
                KoinContext { WaitingForResultsScaffold() }
            }
        }
    }
}
