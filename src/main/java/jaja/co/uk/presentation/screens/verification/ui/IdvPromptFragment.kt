/*
 * Shows the prompt that asks the user to verify their identity now or skip it, as a themed Compose
 * screen. Verifying tracks an analytics event and navigates to the verification process fragment.
 * Skipping works the same from the skip button, the toolbar close action and the back button: it
 * tracks a skip event, switches the view model's sync flag on, and finishes the activity with
 * RESULT_CANCELED. The view model supplies both the analytics tracker and the sync flag.
 */
package jaja.co.uk.presentation.screens.verification.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.ActionOnlyNavDirections
import app.document.ui.BaseFragment
import app.menu.MenuItemModel
import app.toolbar.CloseToolbarAction
import app.theme.AppTheme
import events.IdvSkippedEvent
import events.IdvVerifyNowEvent
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.verification.composable.IdvPromptScreenState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.KoinContext
import idv.verification.intro.SyncViewModel

internal class IdvPromptFragment : BaseFragment() {

    /**
     * Resolved lazily from Koin on first use, so it is first created on a button tap or a back
     * press.
     */
    private val viewModel: SyncViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The Koin of the running program, for the prompt's view model.
                KoinContext { AppTheme {
                    IdvPromptScreenState(
                        onVerifyButtonClicked = ::onVerifyNowButtonClicked,
                        onIdvSkipped = ::onIdvSkipped
                    )
                } }
            }
        }
    }

    private fun onVerifyNowButtonClicked() {
        viewModel.analytics.track(IdvVerifyNowEvent())
        navigate(ActionOnlyNavDirections(R.id.navigateToIdvProcessFragment))
    }

    private fun onIdvSkipped() {
        viewModel.analytics.track(IdvSkippedEvent())
        // Sync is switched on before the activity finishes, so it is already set when the caller
        // receives the cancelled result.
        viewModel.sync.isEnabled = true

        requireActivity().apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Back counts as a skip, so it tracks the skip event and cancels just as the skip button does.
     */
    override fun shouldAllowBack(): Boolean {
        onIdvSkipped()
        return true
    }

    /**
     * The close action also calls onIdvSkipped, so closing here is recorded as a skip.
     */
    override fun getBottomBarState(): MenuItemModel {
            return CloseToolbarAction(
                context = requireContext(),
                onToolbarActionClick = ::onIdvSkipped,
            )
        }
}
