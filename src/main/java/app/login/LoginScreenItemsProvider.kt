package app.login

import android.content.Context
import app.chat.ChatAction
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import auth.messages.LoginScreens
import jaja.asda.co.uk.R

/**
 * The log-in chat's step groups. LoginAnswerProcessor jumps to them by number: 0 phone entry; 1
 * the passcode button (offered again when the session expired); 2 the passcode screen, started
 * with the phone number and log-in type the button passes on; 3 the SMS code of the two-factor
 * log-in; 4 the end of the chat, whose payload is the LoginDestination; 5 the customer support
 * button after a blacklisted number; 6 the empty step that opens help; 7 for a number with no
 * account yet (the sign-in's "jaja-lead" role): the primary button goes on to onboarding, the
 * secondary asks for the number again.
 */
class LoginScreenItemsProvider(private val context: Context) : FlowStepsProvider() {

    override fun createSteps(metaData: Any?, accountStatus: String?): List<StepGroup> = listOf(
        StepGroup(listOf(ChatStep(messages = emptyList(), action = ChatAction.EnterPhoneAction()))),
        StepGroup(listOf(LoginScreens.passcodeStep(context))),
        StepGroup(
            listOf(
                ChatStep(messages = emptyList(), action = ChatAction.InitialPasscodeLogin()),
                ChatStep(messages = emptyList(), action = ChatAction.PasscodeLogin()),
            )
        ),
        StepGroup(listOf(LoginScreens.confirmPhoneStep(context))),
        StepGroup(listOf(ChatStep(messages = emptyList(), action = ChatAction.FinishAction()))),
        StepGroup(listOf(LoginScreens.customerSupportStep(context))),
        StepGroup(listOf(LoginScreens.emptyStep())),
        StepGroup(
            listOf(
                ChatStep(
                    messages = listOf(context.getString(R.string.login_user_not_registered_message_1)),
                    action = ChatAction.ButtonItem(
                        primary = ChatAction.ButtonItem.ButtonLabel(
                            context.getString(R.string.start_on_boarding_continue_to_registration_button),
                            ChatAction.ButtonItem.ButtonStyle.PRIMARY,
                        ),
                        secondary = ChatAction.ButtonItem.ButtonLabel(
                            context.getString(R.string.login_reenter_phone_number),
                            ChatAction.ButtonItem.ButtonStyle.SECONDARY,
                        ),
                        id = "user_not_registered_buttons",
                    ),
                )
            )
        ),
    )
}
