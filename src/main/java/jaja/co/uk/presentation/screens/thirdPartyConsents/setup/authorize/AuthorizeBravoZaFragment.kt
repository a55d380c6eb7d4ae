/*
 * Shows a third-party consent request for the user to authorize or cancel. The screen is driven by
 * AuthorizeBravoZaViewModel, which is built from the callback URL and the consent read from the
 * fragment arguments. onViewReady wires the review-data tap and both buttons. onPostViewCreated
 * observes the view model: consent data fills the party fields, a failure takes the cancel path,
 * and a redirect URI opens the callback and finishes the host activity with RESULT_OK. Back
 * presses, failures and the secondary button all go through onCancelClicked.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize

import android.app.Activity
import android.content.Intent
import androidx.core.net.toUri
import app.consent.authorize.AuthorizeBravoZaViewModel
import app.document.ui.BaseFragment
import app.money.AmountFormatter as ConsentRepository
import app.consent.authorize.AuthorizeAction
import app.consent.authorize.CancelAction
import cardactivation.ActionObserver
import cardactivation.LiveDataObserver
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAuthorizeThirdPartyConsentBinding
import jaja.co.uk.presentation.common.viewBinding
import jaja.co.uk.presentation.screens.main.MainActivity
import app.menu.MenuItemModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.HelpToolbarAction
import app.toolbar.LogoutToolbarAction

class AuthorizeBravoZaFragment : BaseFragment() {

    /**
     * Lazy, so the arguments are parsed on first use, once the fragment holds them;
     * requireArguments throws if no arguments were ever set.
     */
    private val args by lazy { AuthorizeBravoZaArgs.ArgsFactory.fromBundle(requireArguments()) }


    val viewModel: AuthorizeBravoZaViewModel by viewModel {
        // Koin passes these parameters by position, callbackUrl first and consent second.
        parametersOf(args.callbackUrl, args.consent)
    }
    val consentRepository: ConsentRepository by inject()

    val binding by viewBinding(FragmentAuthorizeThirdPartyConsentBinding::bind)

    private val onLogoutClicked = Runnable { requireActivity().onBackPressed() }

    private val onHelpClicked = Runnable { navigateTo(R.id.helpAction) }

    override fun onViewReady() {

        binding.clReviewData.setOnClickListener {
            viewModel.onReviewDataClicked()
        }
        binding.btnGeneralAction.setOnPrimaryClick(AuthorizeAction(this))
        binding.btnGeneralAction.setOnSecondaryClick { onCancelClicked() }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_authorize_third_party_consent

    override fun onPostViewCreated() {
        viewModel.consentRequestLiveData.observe(viewLifecycleOwner) { consent ->
            // populate view with consent data
            binding.tvPartyIdValue.text = consent.partyId
            binding.tvPartyNameValue.text = consent.appName
        }
        // A failure runs the same logic as a user cancel, including the error check in
        // onCancelClicked.
        viewModel.failureEvent.observe(viewLifecycleOwner) {
            onCancelClicked()
        }
        // The result intent carries the callback URI as its data, so a caller that started this
        // activity for a result receives it.
        viewModel.redirectUri.observe(viewLifecycleOwner) { callbackUrl ->
            val intent = Intent().also { intent ->
                intent.data = callbackUrl
            }
            // The third party gets its callback opened too: a set-up opened from a consent link has no caller for the result.
            startActivity(Intent(Intent.ACTION_VIEW, callbackUrl))
            // finish closes the whole host activity, not just this fragment, and runs only after
            // the result has been set.
            requireActivity().also { activity ->
                activity.setResult(Activity.RESULT_OK, intent)
            }.finish()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            showFullScreenProgress(it)
        }
        viewModel.consentRequestLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 4))
        viewModel.reviewDataEvent.observe(viewLifecycleOwner, ActionObserver(this, 4))
    }

    /** The primary button shows its loading state while the redirect is prepared. */
    private fun showFullScreenProgress(unit: Unit?) {
        binding.btnGeneralAction.primaryLoading = true
    }

    /**
     * Returning false stops the default back handling; onCancelClicked decides what happens
     * instead.
     */
    override fun shouldAllowBack(): Boolean {
        onCancelClicked()
        return false
    }

    override fun getTopBarState(): MenuItemModel = LogoutToolbarAction(
        context = requireContext()
    ) { onLogoutClicked.run() }

    override fun getBottomBarState(): MenuItemModel = HelpToolbarAction(
        requireContext()
    ) { onHelpClicked.run() }

    /**
     * When viewModel.hasError is true, no confirmation is shown and MainActivity is started at
     * once in THIRD_PARTY_CONSENT mode. Otherwise a dialog is shown with yes/no labels, followed
     * by CancelAction for this fragment and then null as the next action.
     */
    fun onCancelClicked() {
        if (viewModel.hasError) MainActivity.start(
            requireContext(),
            MainActivity.LaunchMode.THIRD_PARTY_CONSENT,
            null
        )
        else getDialogsManager().showConfirmDialog(
            title = getString(R.string.authorize_consent_cancel_title),
            message = getString(R.string.authorize_consent_cancel_message),
            getString(R.string.general_yes), getString(R.string.general_no),
            CancelAction(this),
            null
        )
    }

}
