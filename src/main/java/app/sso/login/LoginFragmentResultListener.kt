/*
 * Feeds a returned text into the login chat as a sent-text answer. A null result instead steps the
 * chat back to its previous step.
 */
package app.sso.login

import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginFragment

class LoginFragmentResultListener(private val fragment: SSOChatLoginFragment) :
    ActivityResultCallback<String?> {
    override fun onActivityResult(result: String?) {
        result?.let {
            fragment.loginViewModel.onActionCompleted(
                ChatAction.SendText(),
                ChatActionSource(it, true)
            )
        } ?: run {
            fragment.loginViewModel.processPreviousStep()
        }
    }
}
