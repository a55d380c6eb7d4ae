/*
 * Builds the forgot-passcode chat script as an ordered list of step groups, each holding chat
 * steps made of message texts plus a button or an action for the customer. The order is the
 * contract: groups are addressed by their index, so inserting, removing or reordering a group
 * shifts every later number. Button ids such as send_otp, card_details_btn and create_passcode_btn
 * name the choice the customer made.
 */
package passcode.reset.chat

import android.content.Context
import app.chat.ChatAction
import app.chat.ChatAction.ButtonItem
import app.chat.ChatAction.ButtonItem.ButtonLabel
import app.chat.ChatAction.ButtonItem.ButtonStyle
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import auth.messages.LoginScreens
import jaja.asda.co.uk.R

/**
 * The forgot-passcode chat's step groups. ResetPasscodeAnswerProcessor jumps to them by number:
 * 0 send a code; 1 the code; 2 the card check's intro (option 1: retry, with support); 3 card
 * details; 4 and 5 the new passcode (step 5's payload is the card token and phone number); 6 done;
 * 7 customer support; 8 help; 9 and 10 the finish after a card block.
 */
class ResetPasscodeFlowParams(private val context: Context) : FlowStepsProvider() {

    /**
     * metaData and accountStatus are not read, so the same eleven groups come back on every call,
     * with texts resolved from the context at that moment. Group 2 holds two steps that share the
     * id card_details_btn: the first has only a continue button, and the second adds a secondary
     * button leading to support. Groups 1, 7 and 8 reuse the LoginScreens steps, so changes there
     * also change this chat.
     */
    override fun createSteps(metaData: Any?, accountStatus: String?): List<StepGroup> = listOf(
        StepGroup(listOf(ChatStep(listOf(context.getString(R.string.reset_passcode_message_1)), button(R.string.reset_passcode_send_code_button, "send_otp")))),
        StepGroup(listOf(LoginScreens.confirmPhoneStep(context))),
        StepGroup(
            listOf(
                ChatStep(
                    listOf(
                        context.getString(R.string.reset_passcode_enter_card_details_message_1),
                        context.getString(R.string.reset_passcode_enter_card_details_message_2),
                    ),
                    button(R.string.reset_passcode_continue_button, "card_details_btn"),
                ),
                ChatStep(
                    emptyList(),
                    ButtonItem(
                        primary = ButtonLabel(context.getString(R.string.reset_passcode_retry_card_details_button), ButtonStyle.PRIMARY),
                        secondary = ButtonLabel(context.getString(R.string.reset_passcode_retry_card_details_support_button), ButtonStyle.SECONDARY),
                        id = "card_details_btn",
                    ),
                ),
            )
        ),
        StepGroup(listOf(ChatStep(emptyList(), ChatAction.EnterCardDetails()))),
        StepGroup(listOf(ChatStep(listOf(context.getString(R.string.start_on_boarding_create_passcode_message)), button(R.string.start_on_boarding_create_passcode_button, "create_passcode_btn")))),
        StepGroup(listOf(ChatStep(emptyList(), ChatAction.CreatePasscode()))),
        StepGroup(listOf(ChatStep(emptyList(), ChatAction.ContinueAction()))),
        StepGroup(listOf(LoginScreens.customerSupportStep(context))),
        StepGroup(listOf(LoginScreens.emptyStep())),
        StepGroup(listOf(ChatStep(emptyList(), button(R.string.enter_phone_button_finish, "button_failed")))),
        StepGroup(listOf(ChatStep(emptyList(), ChatAction.FinishAction()))),
    )

    /**
     * Builds a single primary-styled button; its label is read from resources once, here, so a
     * later locale change needs the steps rebuilt.
     */
    private fun button(text: Int, id: String) =
        ButtonItem(primary = ButtonLabel(context.getString(text), ButtonStyle.PRIMARY), id = id)
}
