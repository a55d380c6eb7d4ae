/*
 * Shows the final outcome of an identity verification as a Compose screen inside a fragment,
 * choosing the screen from the outcome in the fragment arguments. Manual review and approved
 * screens leave through closeScreen, while the declined screen offers help and a phone number
 * instead. A CLOSED outcome calls closeScreen while composing and draws nothing. Toolbar state
 * comes from getBottomBarState and is refreshed by the host activity when the fragment attaches.
 */
package jaja.co.uk.presentation.screens.verification.results.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.document.ui.BaseFragment
import app.menu.MenuItemModel
import app.menu.ToolbarActivity
import app.toolbar.CloseToolbarAction
import app.verification.result.IdvApprovedVerificationScreen
import app.verification.result.IdvDeclinedVerificationScreen
import app.verification.result.IdvManualReviewVerificationResultScreen as IdvManualReviewResultScreen
import app.viewmodels.DialPhoneNumberAction
import app.viewmodels.openHelpScreen
import org.koin.compose.KoinContext

class IdvVerificationResultsFragment : BaseFragment() {

    /**
     * Parsed on first access, which happens inside setContent; requireArguments throws if the
     * fragment was created without an arguments bundle.
     */
    private val args by lazy { VerificationResultsState.Args.fromBundle(requireArguments()) }

    override fun getBottomBarState(): MenuItemModel = CloseToolbarAction(
            requireContext(),
            ::onCloseToolbarActionClicked
        )

    /**
     * The safe cast means a host that is not a ToolbarActivity simply skips the toolbar refresh
     * instead of crashing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? ToolbarActivity)?.updateToolbarControls()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when the fragment itself goes away.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          // The Koin of the running program, for the view models the result screens ask for.
          KoinContext {
            // Each outcome maps to exactly one branch, and only CLOSED leaves without showing a
            // result screen.
            when (args.verificationOutcome) {
                VerificationOutcome.MANUAL_REVIEW -> ManualReviewResultScreen()

                VerificationOutcome.APPROVED -> ApprovedResultScreen()

                VerificationOutcome.DECLINED -> DeclinedResultScreen()

                VerificationOutcome.CLOSED -> closeScreen()
            }
          }
        }
    }

    @Composable
    private fun ManualReviewResultScreen() {
        IdvManualReviewResultScreen(
            onFinishButtonClicked = ::closeScreen
        )
    }

    @Composable
    private fun ApprovedResultScreen() {
        IdvApprovedVerificationScreen(
            onContinueShoppingClick = ::closeScreen
        )
    }

    @Composable
    private fun DeclinedResultScreen() {
        // The declined screen has two exits: customer services goes to the help screen, and
        // tapping the number hands it to DialPhoneNumberAction built on this fragment.
        IdvDeclinedVerificationScreen(
            onContactCustomerServicesButtonClicked = this::openHelpScreen,
            onPhoneNumberClicked = DialPhoneNumberAction(this)
        )
    }
}
