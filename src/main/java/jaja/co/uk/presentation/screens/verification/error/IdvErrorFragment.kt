/*
 * Shows the identity-verification error screen as a Compose view hosted in a fragment. The bottom
 * bar's close action calls shouldAllowBack, which records a BackPressedEvent on the screen view
 * model's tracker and then lets navigation go ahead. On attach, the fragment asks its host to
 * refresh the toolbar controls.
 */
package jaja.co.uk.presentation.screens.verification.error

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import events.BackPressedEvent
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.CloseToolbarAction
import app.document.ui.BaseFragment
import viewmodel.ErrorScreenContent
import viewmodel.ScreenViewModel

class IdvErrorFragment : BaseFragment() {

    /**
     * requireArguments throws when no arguments bundle is set, so reading it lazily delays that
     * check until args is first used.
     */
    val args by lazy {
        IdvErrorFragmentArgs.fromBundle(requireArguments())
    }

    val viewModel: ScreenViewModel by viewModel()

    override fun shouldAllowBack(): Boolean {
        val screenViewModel = viewModel
        val backPressedEvent = BackPressedEvent()
        // The event is tracked before this returns; back is then always allowed.
        screenViewModel.viewModel.tracker.track(backPressedEvent)
        return true
    }

    override fun getBottomBarState(): MenuItemModel {
        val context = requireContext()
        // Closing from the bottom bar goes through shouldAllowBack, so it records the same back
        // event as a back press.
        return CloseToolbarAction(context) { shouldAllowBack() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast makes this a no-op when the host activity is not a ToolbarActivity.
        val toolbarActivity = activity as? ToolbarActivity
        toolbarActivity?.updateToolbarControls()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        // The composition is disposed with the view tree's lifecycle owner, which follows the
        // fragment's view rather than the fragment itself.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ErrorScreenContent(this@IdvErrorFragment)
        }
        return composeView
    }
}
