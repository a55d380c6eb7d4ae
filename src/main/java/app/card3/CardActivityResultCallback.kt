/*
 * Routes an Activity Result to one of two screens, chosen by kind. Kind 0 treats the owner as a
 * CardFragment and shows a snackbar after a PIN update. Any other kind treats the owner as a
 * StartOnBoardingChatFragment and passes a passcode outcome to its view model. T is only narrowed
 * by casts inside each branch, so a kind, owner and result that don't match throw a
 * ClassCastException.
 */
package app.card3

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.document.ui.BaseFragment
import snackbar.ChatSnackbarParams
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.CardFragment
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingChatFragment

// Result code sent back once the PIN has been updated
private const val CHANGE_PIN_RC = 154

@Suppress("DEPRECATION") class CardActivityResultCallback<T>(val owner: BaseFragment, val kind: Int) :
    ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val fragment = owner as CardFragment
                val activityResult = result as ActivityResult
                // Any other result code, including RESULT_OK, shows nothing.
                if (activityResult.resultCode == CHANGE_PIN_RC) {
                    val message = fragment.getString(R.string.lost_or_stolen_pin_is_updated)
                    // The snackbar is offset by the bottom navigation height in pixels, so it sits
                    // above that bar.
                    val params = ChatSnackbarParams.MessagePosition.AboveBottomNavigation(fragment.resources.getDimensionPixelSize(
                        R.dimen.general_bottom_navigation_height))
                    fragment.showSnackbar(message, params)
                }

            }
            else -> {
                val cls = result as String?
                val owner: StartOnBoardingChatFragment =
                    owner as StartOnBoardingChatFragment
                // A null string counts as a cancelled flow; a non-null one becomes the source of a
                // CreatePasscode action.
                if (cls == null) run {
                    owner.viewModel.onChatActionCancelled()
                } else run {
                    owner.viewModel.onChatAction(ChatAction.CreatePasscode(),
                        ChatActionSource(cls, true)
                    )
                }
            }
        }
    }
}
