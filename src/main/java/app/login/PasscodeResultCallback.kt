/*
 * Passes a passcode-login result on to the login fragment's view model. Result codes 222 and 220
 * are checked before the keycloak token, so they decide the outcome even when a token is present.
 */
package app.login

import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import jaja.co.uk.presentation.screens.login.extended.LoginFragment
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity

internal class PasscodeResultCallback(private val fragment: LoginFragment) : ActivityResultCallback<PasscodeLoginActivity.InitialLoginResult> {

    override fun onActivityResult(result: PasscodeLoginActivity.InitialLoginResult) {
        when {
            // Ends the whole login instead of only cancelling the current chat action.
            result.resultCode == 222 -> {
                fragment.cancelLogin()
            }
            // Still sends OnPasscode, but with a null source. A null token with any other code
            // cancels instead.
            result.resultCode == 220 -> {
                fragment.viewModel.sendAction(
                    ChatAction.OnPasscode(),
                    ChatActionSource(null, true)
                )
            }
            result.keycloakToken == null -> {
                fragment.viewModel.cancel()
            }
            else -> {
                // The token is passed on as the action's source.
                fragment.viewModel.sendAction(
                    ChatAction.OnPasscode(),
                    ChatActionSource(result.keycloakToken, true)
                )
            }
        }
    }
}
