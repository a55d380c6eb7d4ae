package app.sso.login

import android.content.Context
import app.chat.ChatAction
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import app.chat.steps.ChatStep
import auth.messages.confirmPhoneStep
import auth.messages.customerSupportStep
import auth.messages.emptyStep
import auth.messages.passcodeStep

/**
 * The steps of the SSO chat log-in. Group order is a contract with SsoLoginAnswerProcessor: 0 the
 * passcode button, 1 the passcode screen (its payload pairs the phone number with the log-in
 * type), 2 the one-time code, 3 the end (its payload is the screen to open), 4 customer support.
 */
class StringKeyService(private val context: Context) : FlowStepsProvider() {

    override fun createSteps(metaData: Any?, accountStatus: String?): List<StepGroup> = listOf(
        StepGroup(listOf(context.passcodeStep())),
        StepGroup(listOf(ChatStep(emptyList(), ChatAction.LoginWithPasscode()))),
        StepGroup(listOf(context.confirmPhoneStep())),
        StepGroup(listOf(ChatStep(emptyList(), ChatAction.FinishAction()))),
        StepGroup(listOf(context.customerSupportStep(), emptyStep())),
    )
}
