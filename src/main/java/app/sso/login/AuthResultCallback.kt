/*
 * Routes a returned activity result by the type chosen at construction. Type 0 treats the context
 * as the SSO chat login fragment and the result as a code plus an optional authorization, and
 * feeds them to the fragment's login view model. Any other type treats the context as the splash
 * activity and ignores the result. It only asks that activity's subscription view model to recheck
 * pending features.
 */
package app.sso.login

import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.login.AskToEnablePendingFeaturesViewModel
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginFragment
import jaja.co.uk.presentation.screens.splash.SplashActivity

class AuthResultCallback(private val context: Any, private val type: Int) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                val fragment = context as SSOChatLoginFragment
                val (code, authorization) = result as Pair<Int, Authorization?>
                // Result codes reported back by the login screen
                val hasError = code == 223
                val cancelled = code == 220

                // Cancellation wins: a code of 220 submits an answer with a null source even when
                // an authorization came back.
                when {
                    cancelled -> {
                        fragment.loginViewModel.onActionCompleted(
                            ChatAction.SubmitAnswer(),
                            ChatActionSource(null, true)
                        )
                    }
                    // Without an authorization, the error code closes the hosting activity and any
                    // other code steps the chat back.
                    authorization == null -> {
                        if (hasError) {
                            fragment.activity?.finish()
                        } else {
                            fragment.loginViewModel.processPreviousStep()
                        }
                    }
                    else -> {
                        fragment.loginViewModel.onActionCompleted(
                            ChatAction.SubmitAnswer(),
                            ChatActionSource(hasError to authorization, true)
                        )
                    }
                }
            }

            else -> {
                val activity = context as SplashActivity
                (activity.subscriptionViewModel as AskToEnablePendingFeaturesViewModel).checkPendingFeaturesAvailability()
            }
        }
    }
}
