/*
 * Builds the supplementary cardholder login as twelve step groups, whose list positions are the
 * numbers AdditionalBelroDorAnswerProcessor passes to StepIndex. The flow runs phone confirmation,
 * then a card-check prompt, then card entry. Next come prompt-and-input pairs for the passcode and
 * the password, followed by a continue step. Groups 8 to 10 serve as jump targets: 8 is customer
 * support, 9 an empty step, and 10 a Finish button whose id button_failed makes the processor
 * cancel the login. Button ids are what the processor matches on, so renaming one changes how its
 * presses are handled.
 */
package app.belrodor

import android.content.Context
import app.chat.ChatAction as InputAction
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import auth.messages.LoginScreens
import jaja.asda.co.uk.R

/**
 * Supplies the supplementary cardholder login chat as indexed step groups.
 * AdditionalBelroDorAnswerProcessor jumps to groups 1, 8, 9 and 10 by number, so inserting
 * or reordering groups changes where those jumps land.
 */
class AdditionalBelroDorSteps(private val context: Context) : FlowStepsProvider() {

    /**
     * productId and bool are not read, so every call yields the same layout for this context, with
     * strings resolved from context on each call.
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun createSteps(productId: Any?, bool: String?): List<StepGroup> {
        // Index map, counting from 0: 0 confirm phone; 1 card-check prompt, with a Continue step
        // and then a Retry step that also offers support; 2 card entry; 3 and 4 passcode prompt
        // and input; 5 and 6 password prompt and input; 7 continue; 8 support; 9 empty; 10 Finish;
        // 11 continue. Both steps of group 1 reuse card_details_btn, so the processor separates
        // them by button style rather than by id. The prompt buttons in groups 3 and 5 have an
        // empty id, which the processor's ButtonItem handling sends to its default result.
        return listOf(
            StepGroup(listOf(LoginScreens.confirmPhoneStep(context))),
            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = listOf(
                            context.getString(R.string.reset_passcode_enter_card_details_message_1),
                            context.getString(R.string.reset_passcode_enter_card_details_message_2)
                        ),
                        action = InputAction.ButtonItem(
                            primary = InputAction.ButtonItem.ButtonLabel(
                                context.getString(R.string.reset_passcode_continue_button),
                                style = InputAction.ButtonItem.ButtonStyle.PRIMARY
                            ),
                            secondary = null,
                            id = "card_details_btn"
                        )
                    ),
                    ChatStep(
                        messages = emptyList(),
                        action = InputAction.ButtonItem(
                            primary = InputAction.ButtonItem.ButtonLabel(
                                text = context.getString(R.string.reset_passcode_retry_card_details_button),
                                style = InputAction.ButtonItem.ButtonStyle.PRIMARY
                            ),
                            secondary = InputAction.ButtonItem.ButtonLabel(
                                text = context.getString(R.string.reset_passcode_retry_card_details_support_button),
                                style = InputAction.ButtonItem.ButtonStyle.SECONDARY
                            ),
                            id = "card_details_btn"
                        )
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = InputAction.EnterCardDetails()
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = listOf(context.getString(R.string.start_on_boarding_create_passcode_message)),
                        action = InputAction.ButtonItem(
                            primary = InputAction.ButtonItem.ButtonLabel(
                                context.getString(R.string.start_on_boarding_create_passcode_button),
                                style = InputAction.ButtonItem.ButtonStyle.PRIMARY
                            ),
                            secondary = null,
                            id = ""
                        )
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = InputAction.CreatePasscode()
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = listOf(context.getString(R.string.start_on_boarding_create_password_message)),
                        action = InputAction.ButtonItem(
                            primary = InputAction.ButtonItem.ButtonLabel(
                                context.getString(R.string.start_on_boarding_create_password_button),
                                style = InputAction.ButtonItem.ButtonStyle.PRIMARY
                            ),
                            secondary = null,
                            id = ""
                        )
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = InputAction.CreatePassword()
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = InputAction.ContinueAction()
                    )
                )
            ),
            StepGroup(listOf(LoginScreens.customerSupportStep(context))),
            StepGroup(listOf(LoginScreens.emptyStep())),
            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = InputAction.ButtonItem(
                            primary = InputAction.ButtonItem.ButtonLabel(
                                context.getString(R.string.enter_phone_button_finish),
                                style = InputAction.ButtonItem.ButtonStyle.PRIMARY
                            ),
                            secondary = null,
                            id = "button_failed"
                        )
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = InputAction.ContinueAction()
                    )
                )
            )
        )
    }
}
