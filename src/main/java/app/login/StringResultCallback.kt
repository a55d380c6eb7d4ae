/*
 * Forwards a nullable string result to the login fragment's view model.
 */
package app.login

import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import jaja.co.uk.presentation.screens.login.extended.LoginFragment

internal class StringResultCallback(
    private val fragment: LoginFragment
) : ActivityResultCallback<String?> {

    override fun onActivityResult(result: String?) {
        // Null cancels the current chat action. Any other string, even an empty one, is sent as
        // OnResult.
        if (result == null) {
            fragment.viewModel.cancel()
        } else {
            fragment.viewModel.sendAction(ChatAction.OnResult(), ChatActionSource(result, true))
        }
    }
}
