/*
 * Turns the result of a chat-action activity, a result code plus an optional authorization, into a
 * step on the login fragment's view model. The branches are checked in order, so result codes 222
 * and 220 win even when an authorization is present. A missing authorization either closes the
 * host activity or cancels the chat action.
 */
package app.login

import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.login.extended.LoginFragment
import jaja.co.uk.util.logging.Logger

internal class ChatActionResultCallback(
    private val fragment: LoginFragment
) : ActivityResultCallback<Pair<Int, Authorization?>> {

    override fun onActivityResult(result: Pair<Int, Authorization?>) {
        val (resultCode, authorization) = result
        // Only code 223 sets this flag. It decides the null-authorization branch and travels with
        // the authorization in the else branch.
        val autologin = (resultCode == 223)
        when {
            resultCode == 222 -> {
                fragment.cancelLogin()
            }
            resultCode == 220 -> {
                Logger.debug("login chat action max retries exceeded")
                fragment.viewModel.sendAction(
                    ChatAction.SubmitAnswer(),
                    ChatActionSource(null, true)
                )
            }
            // Reached only for codes other than 222 and 220.
            authorization == null -> {
                if (autologin) {
                    fragment.activity?.finish()
                } else {
                    Logger.debug("login chat action auth is null, cancel action")
                    fragment.viewModel.cancel()
                }
            }
            else -> {
                Logger.debug("login chat action passcode auth complete")
                // For example, code 223 with a token sends SubmitAnswer carrying the pair (true,
                // authorization).
                fragment.viewModel.sendAction(
                    ChatAction.SubmitAnswer(),
                    ChatActionSource(autologin to authorization, true)
                )
            }

        }
    }
}
