/*
 * Chat screen for editing the email address, backed by a Koin-injected EditEmailViewModel returned
 * from getViewModel. It calls retryIfNeeded on every resume, opens the help destination for Help
 * actions and passes every other action to ChatFragment.
 */
package jaja.co.uk.presentation.screens.more.profile.editEmail

import app.chat.ChatAction
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import app.chat.email.EditEmailViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEmailFragment : ChatFragment() {

    private val viewModel by viewModel<EditEmailViewModel>()

    override fun getViewModel(): CommonChatViewModel =
        viewModel

    override fun onResume() {
        super.onResume()
        retryIfNeeded()
    }

    override fun showActionView(action: ChatAction, payload: Any?) {
        when {
            action is ChatAction.Help -> {
                navigateTo(R.id.helpAction)
            }
            else -> {
                super.showActionView(action, payload)
            }
        }
    }
}
