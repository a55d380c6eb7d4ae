package startonboarding

import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingChatFragment

/** The create-password screen's result in the onboarding chat: the password answers the step; none steps back. */
class CreatePasswordResultCallback(private val fragment: StartOnBoardingChatFragment) : ActivityResultCallback<String?> {

    override fun onActivityResult(result: String?) {
        if (result == null) {
            fragment.viewModel.onChatActionCancelled()
        } else {
            fragment.viewModel.onChatAction(ChatAction.CreatePassword(), ChatActionSource(result))
        }
    }
}
