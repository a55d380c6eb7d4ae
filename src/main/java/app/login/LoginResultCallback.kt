/*
 * One activity-result callback that serves two hosts, chosen by the logcat selector.
 */
package app.login

import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import jaja.co.uk.presentation.screens.login.extended.LoginFragment
import jaja.co.uk.presentation.screens.main.MainActivity

internal class LoginResultCallback(
    private val f: Any,
    private val logcat: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // With 0, f must be a LoginFragment and the result a nullable String. A null string
        // cancels the chat action, and any other string is sent as OnString. Every other value
        // treats f as MainActivity and refreshes it, ignoring the result.
        when (logcat) {
            0 -> {
                val fragment = f as LoginFragment
                val code = result as String?
                if (code == null) {
                    fragment.viewModel.cancel()
                } else {
                    fragment.viewModel.sendAction(ChatAction.OnString(), ChatActionSource(code, true))
                }
            }
            else -> {
                val activity = f as MainActivity
                activity.refresh()
            }
        }
    }
}
