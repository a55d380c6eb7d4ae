/*
 * Runs the chat step of a third-party consent setup, with a view model built from the consentId
 * and callbackUrl in the fragment arguments. Once the view exists, it observes the view model's
 * openUri and cancelEvent streams. Back presses are held back and open a yes/no dialog, and yes
 * launches the view model's cancelCoroutine. A BravoZaRequest passed to goBack moves on to the
 * authorisation screen. Empty chat actions and the bottom bar both open help.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.setup

import app.chat.ChatAction
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaArgs
import kotlinx.coroutines.launch
import app.menu.MenuItemModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import bravoza2.ChatFragmentArgs
import bravoza2.ConsentObserver
import bravoza2.OpenUriObserver
import bravoza2.SetupBravoZaChatViewModel
import app.toolbar.HelpToolbarAction
import app.toolbar.LogoutToolbarAction

class SetupBravoZaChatFragment : ChatFragment() {
    /**
     * Lazy, so the arguments are read on first use, not while the fragment is being built.
     */
    private val consentArgs by lazy { ChatFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Koin passes consentId and callbackUrl to the view model, so the first access also reads
     * consentArgs.
     */
    private val consentViewModel by viewModel<SetupBravoZaChatViewModel> {
        parametersOf(consentArgs.consentId, consentArgs.callbackUrl)
    }

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        consentViewModel.run {
            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are added again for each new view.
            openUri.observe(viewLifecycleOwner, OpenUriObserver(this@SetupBravoZaChatFragment))
            cancelEvent.observe(viewLifecycleOwner, ConsentObserver(this@SetupBravoZaChatFragment, 0))
        }
    }

    /**
     * Back never leaves directly: the confirmation dialog opens and false is returned each time.
     */
    override fun shouldAllowBack(): Boolean {
        showCancelDialog()
        return false
    }

    /**
     * The top bar action calls onBackPressed, not a direct logout.
     */
    override fun getTopBarState(): MenuItemModel = LogoutToolbarAction(
        context = requireContext(),
        action = ::onBackPressed
    )

    override fun getBottomBarState(): MenuItemModel = HelpToolbarAction(
        context = requireContext(),
        action = { navigateTo(R.id.helpAction) }
    )

    override fun showActionView(
        chatAction: ChatAction,
        chatMessage: Any?,
    ) {
        when (chatAction) {
            is ChatAction.EmptyAction -> {
                // An EmptyAction goes to the same help destination as the bottom bar, and other
                // actions keep the base handling.
                navigateTo(R.id.helpAction)
            }
            else -> super.showActionView(chatAction, chatMessage)
        }
    }

    /**
     * The base chat fragment reaches consentViewModel through this.
     */
    override fun getViewModel(): CommonChatViewModel = consentViewModel

    /**
     * Only a BravoZaRequest moves on, to authorisation with the same callbackUrl. Any
     * other action is ignored.
     */
    override fun goBack(action: Any?) {
        when (action) {
            is BravoZaRequest -> {
                navigateTo(
                    R.id.authorizeConsentAction,
                    AuthorizeBravoZaArgs(action, consentArgs.callbackUrl).toBundle(),
                )
            }
        }
    }

    private fun showCancelDialog() {
        getDialogsManager().showConfirmDialog(
            title = getString(R.string.authorize_consent_cancel_title),
            message = getString(R.string.authorize_consent_cancel_message),
            okBtnText = getString(R.string.general_yes),
            cancelText = getString(R.string.general_no),
            okClick = { consentViewModel.mainScope.launch { consentViewModel.cancelCoroutine() } },
            cancelClick = null
        )
    }
}
