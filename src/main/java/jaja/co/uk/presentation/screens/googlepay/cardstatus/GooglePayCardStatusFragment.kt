/*
 * Shows the outcome of provisioning a card and drives the single button that follows it. The
 * navigation arguments (card status and whether provisioning completed) are read lazily and passed
 * to the Koin-built view model. observeViewModel collects the view model's uiState while the view
 * is at least STARTED, and every emission redraws all the widgets. The primary button reads the
 * latest uiState value at click time to choose an analytics event and a navigation action. Hooks
 * from the provisioning base class send errors to the error destination and report analytics when
 * hideButton is called.
 */
package jaja.co.uk.presentation.screens.googlepay.cardstatus

import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import analytics.googlepay.GooglePayCardTabAddEvent
import analytics.googlepay.GooglePayConfirmationFinishEvent
import analytics.googlepay.GooglePayIssueEvent
import jaja.co.uk.presentation.common.viewBinding
import app.document.ui.DialogCallback
import app.googlepay.cardstatus.GooglePayCardStatusUiState
import app.googlepay.cardstatus.GooglePayCardStatusViewModel
import googlepay.GooglePayProvisioningFragment
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentGooglePayCardStatusBinding
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment for the Google Pay card status screen.
 *
 * Displays the current card status and handles the primary action:
 * finishing the flow or opening the help screen.
 *
 * Extends GooglePayProvisioningFragment for provisioning support.
 */
class GooglePayCardStatusFragment : GooglePayProvisioningFragment(),
    DialogCallback {

    private val binding by viewBinding(FragmentGooglePayCardStatusBinding::bind)

    /**
     * Lazy because requireArguments() throws if the fragment has no arguments; it is first read
     * when the view model is built.
     */
    private val args: GooglePayCardStatusFragmentArgs by lazy {
        GooglePayCardStatusFragmentArgs.Companion.fromBundle(requireArguments())
    }

    val statusViewModel: GooglePayCardStatusViewModel by viewModel {
        parametersOf(
            args.cardStatus,
            args.isProvisioningComplete
        )
    }

    override fun getLayoutResId(): Int = R.layout.fragment_google_pay_card_status

    override fun initViews() {
        binding.btnPrimaryCta.setOnPrimaryClick {
            // Only some card states report their primary action to analytics
            val googlePayAnalytics = statusViewModel.googlePayAnalytics
            // Picks the event by the state's ordinal position: 3 sends the issue event, 2 sends
            // the confirmation-finish event, and any other value sends nothing, so reordering the
            // state's constants changes which event fires.
            when (statusViewModel.uiState.value.ordinal) {
                3 -> googlePayAnalytics.tracker.track(GooglePayIssueEvent())
                2 -> googlePayAnalytics.tracker.track(GooglePayConfirmationFinishEvent())
            }
            // FINISH closes the host activity and does nothing if the fragment is detached,
            // because activity is null-checked. CONTACT_US opens help with isFallout set, and any
            // other action does nothing.
            when (statusViewModel.uiState.value.buttonNavigationAction) {
                NavigationAction.FINISH -> activity?.finish()
                NavigationAction.CONTACT_US -> HelpActivity.start(
                    context = requireActivity(),
                    helpPreferences = HelpPreferences(
                        isFallout = true
                    )
                )

                else -> {}
            }
        }
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts when the view returns
            // to STARTED. collectLatest drops an unfinished update when a newer state arrives.
            statusViewModel.uiState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collectLatest { uiState ->
                updateViews(uiState)
            }
        }
    }

    private fun updateViews(uiState: GooglePayCardStatusUiState) {
        binding.apply {
            setActivityTitle(
                getString(uiState.titleResId),
                addBackIcon = true
            )
            // A null icon clears the image, so the icon from an earlier state does not linger.
            uiState.iconResId?.let(ivStatus::setImageResource)
                ?: ivStatus.setImageDrawable(null)

            tvHeading.text = uiState.headingResId?.let { getString(it) }
            tvBody.text = getString(uiState.bodyResId)

            // A null button text becomes an empty string rather than leaving the previous label in
            // place.
            uiState.buttonTextResId?.let { getString(it) }.orEmpty()
                .also(btnPrimaryCta::setPrimaryText)
            btnPrimaryCta.isVisible = uiState.showPrimaryButton
            contactlessAcceptance.root.isVisible = uiState.showContactlessAcceptance
            btnAddToGooglePay.root.isVisible = uiState.showAddToGooglePayButton
        }
    }

    override fun getRootLayout(): RelativeLayout {
        return binding.btnAddToGooglePay.root
    }

    override fun hideButton() {
        statusViewModel.googlePayAnalytics.tracker.track(GooglePayCardTabAddEvent())
    }

    override fun showErrorState() {
        // Navigates by action id only and passes no arguments to the error destination.
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_error))
    }

    override fun showSuccessState() = Unit

    override fun onDismissed() {
        statusViewModel.onActionClicked()
    }

    /**
     * Reports the same action to the view model as dismissing the dialog does, and then always
     * allows back.
     */
    override fun shouldAllowBack(): Boolean {
        statusViewModel.onActionClicked()
        return true
    }
}
