package startonboarding

import androidx.activity.result.ActivityResultCallback
import app.chat.ChatAction
import app.chat.ChatActionSource
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingChatFragment

/** The passcode log-in's result in the onboarding chat: the authorization answers the step; none steps back. */
class PasscodeLoginResultCallback(private val fragment: StartOnBoardingChatFragment) :
    ActivityResultCallback<Pair<Int, Authorization?>> {

    override fun onActivityResult(result: Pair<Int, Authorization?>) {
        val authorization = result.second
        if (authorization == null) {
            fragment.viewModel.onChatActionCancelled()
        } else {
            fragment.viewModel.onChatAction(ChatAction.PasscodeLogin(), ChatActionSource(authorization))
        }
    }
}
