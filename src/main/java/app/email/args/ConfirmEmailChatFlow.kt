/*
 * Builds the ordered list of step groups for the email confirmation chat; a group's position in
 * the list is the StepIndex that ConfirmEmailChatAnswerProcessor returns. Index 0 shows the masked
 * email and asks for input, and 1 offers re-entry after an invalid or mismatched email. Index 2
 * asks again without messages, and 3 is the confirmation prompt reached once verification starts.
 * Index 4 shows success with a finish button, 5 finishes, 6 offers customer support after a
 * blacklisted failure, and 7 holds only an EmptyAction.
 */
package app.email.args

import android.content.Context
import app.chat.ChatAction.ButtonItem
import app.chat.ChatAction.EmptyAction
import app.chat.ChatAction.EnterEmailAction
import app.chat.ChatAction.FinishAction
import app.chat.ChatAction.PhoneConfirmAction
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import jaja.asda.co.uk.R
import javax.inject.Inject

/**
 * Only the Context is injected; every message and button label is resolved from string resources
 * each time createSteps runs.
 */
internal class ConfirmEmailChatFlow
    @Inject
    constructor(
        private val context: Context,
    ) : FlowStepsProvider() {
        // The input parameter is not read; data is expected to carry the masked email that
        // ConfirmEmailChatViewModel passes to startSteps.
        override fun createSteps(
            data: Any?,
            input: String?,
        ): List<StepGroup> {
            // A null or non-String data fails this cast, so callers must pass a String, which may
            // be empty when the account has no masked email.
            val maskedEmail = data as String

            // Reordering or inserting groups shifts every later index, so the StepIndex values 1,
            // 2, 3 and 6 used by ConfirmEmailChatAnswerProcessor must change with them. Steps 0
            // and 2 both use an "enter_email" EnterEmailAction, so input from either reaches the
            // same validation and matching branch.
            return listOf(
                // Step 0: shows the masked email and asks for the email input
                StepGroup(
                    listOf(
                        ChatStep(
                            listOf(
                                context.getString(R.string.confirm_email_message_1),
                                context.getString(R.string.confirm_email_message_2, maskedEmail),
                                context.getString(R.string.confirm_email_message_3),
                            ),
                            EnterEmailAction("enter_email"),
                        ),
                    ),
                ),
                // Step 1: button to re-enter the email
                StepGroup(
                    listOf(
                        ChatStep(
                            emptyList(),
                            ButtonItem(
                                primary =
                                    ButtonItem.ButtonLabel(
                                        text = context.getString(R.string.edit_email_reenter_email_button),
                                        style = ButtonItem.ButtonStyle.PRIMARY,
                                    ),
                                id = "reenter_email",
                            ),
                        ),
                    ),
                ),
                // Step 2: email input without messages
                StepGroup(
                    listOf(
                        ChatStep(
                            emptyList(),
                            EnterEmailAction("enter_email"),
                        ),
                    ),
                ),
                // Step 3: confirmation prompt
                StepGroup(
                    listOf(
                        ChatStep(
                            listOf(context.getString(R.string.edit_email_confirm_message_1)),
                            PhoneConfirmAction("confirm_email"),
                        ),
                    ),
                ),
                // Step 4: success message with the finish button
                StepGroup(
                    listOf(
                        ChatStep(
                            listOf(context.getString(R.string.edit_email_success_message_1)),
                            ButtonItem(
                                primary =
                                    ButtonItem.ButtonLabel(
                                        text = context.getString(R.string.edit_email_button_finish),
                                        style = ButtonItem.ButtonStyle.PRIMARY,
                                    ),
                                id = "success_button",
                            ),
                        ),
                    ),
                ),
                // Step 5: finish flow
                StepGroup(
                    listOf(
                        ChatStep(
                            emptyList(),
                            FinishAction(),
                        ),
                    ),
                ),
                // Step 6: customer support button
                StepGroup(
                    listOf(
                        ChatStep(
                            emptyList(),
                            ButtonItem(
                                primary =
                                    ButtonItem.ButtonLabel(
                                        text = context.getString(R.string.edit_email_customer_support_button),
                                        style = ButtonItem.ButtonStyle.PRIMARY,
                                    ),
                                id = "customer_support_button",
                            ),
                        ),
                    ),
                ),
                StepGroup(
                    listOf(
                        ChatStep(
                            emptyList(),
                            EmptyAction(),
                        ),
                    ),
                ),
            )
        }
    }
