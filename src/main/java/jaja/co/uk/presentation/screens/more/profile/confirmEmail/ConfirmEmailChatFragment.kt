/*
 * Email confirmation as a chat screen built on ChatFragment. The base class gets its view model
 * from this screen, and the screen decides how to leave: it closes the whole activity when a
 * navigation argument asks for that. Empty chat actions lead to the help screen, and a retry check
 * runs whenever the screen resumes.
 */
package jaja.co.uk.presentation.screens.more.profile.confirmEmail

import app.chat.ChatAction
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import app.email.args.ConfirmEmailChatFragmentArgs
import app.email.args.ConfirmEmailChatViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmEmailChatFragment : ChatFragment() {

    /**
     * Parsed lazily on first use, so it is only read once the fragment is attached;
     * requireArguments throws if no bundle was supplied.
     */
    private val arguments: ConfirmEmailChatFragmentArgs by lazy {
        ConfirmEmailChatFragmentArgs.fromBundle(requireArguments())
    }

    private val viewModel: ConfirmEmailChatViewModel by viewModel<ConfirmEmailChatViewModel>()

    override fun getViewModel(): CommonChatViewModel {
        return viewModel
    }

    override fun goBack(args: Any?) {
        // When the flag is set, the hosting activity is closed instead of just popping this
        // screen.
        if (arguments.finishActivityOnCompletion) {
            requireActivity().finish()
        } else {
            super.goBack(args)
        }
    }

    override fun showActionView(action: ChatAction, config: Any?) {
        // Only EmptyAction is handled here; every other action falls through to the base handling.
        when (action) {
            is ChatAction.EmptyAction -> navigateTo(R.id.helpAction)

            else -> super.showActionView(action, config)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called after super.onResume, so it runs on every return to the screen.
        retryIfNeeded()
    }
}
