/*
 * Supplies the fixed chat script for updating direct debit bank details as four step flows, run in
 * order: an intro with two text lines and a continue button, the bank-details entry event, a
 * button for returning to repayments, and the return action itself. Flow order matters, because
 * the processor's failure result points the chat at StepIndex(2).
 */
package app.directdebit.chat

import android.content.Context
import app.chat.ChatAction.BankDetailsEvent
import app.chat.ChatAction.ButtonItem
import app.chat.ChatAction.ButtonItem.ButtonLabel
import app.chat.ChatAction.ReturnToRepayments
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepFlow
import jaja.asda.co.uk.R

class DirectDebitChatContentProvider(
    private val context: Context,
) : FlowStepsProvider() {

    /**
     * The data and destination arguments are unused, and each call builds new step objects with
     * texts read from the injected Context's string resources.
     */
    override fun createSteps(
        data: Any?,
        destination: String?
    ): List<StepFlow> =
        listOf(
            StepFlow(
                listOf(
                    ChatStep(
                        listOf(
                            context.getString(R.string.direct_debit_chat_update_enter_details),
                            context.getString(R.string.direct_debit_update_chat_note_uk_account),
                        ),
                        ButtonItem(
                            primary = ButtonLabel(
                                text = context.getString(R.string.general_button_continue),
                                style = ButtonItem.ButtonStyle.PRIMARY,
                            ),
                            null,
                            "",
                        )
                    )
                )
            ),
            StepFlow(
                listOf(
                    ChatStep(
                        listOf(),
                        BankDetailsEvent()
                    )
                )
            ),
            StepFlow(
                listOf(
                    ChatStep(
                        listOf(),
                        ButtonItem(
                            primary = ButtonLabel(
                                text = context.getString(R.string.update_address_manually_button_return_repayments_text),
                                style = ButtonItem.ButtonStyle.PRIMARY,
                            ),
                            null,
                            "",
                        )
                    )
                )
            ),
            StepFlow(
                listOf(
                    ChatStep(
                        listOf(),
                        ReturnToRepayments()
                    )
                )
            )
        )
}
