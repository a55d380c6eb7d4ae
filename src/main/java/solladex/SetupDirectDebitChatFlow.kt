/*
 * Builds the fixed script of the direct debit set-up chat as six step groups, greeting the
 * customer by first name. The order is a greeting with a continue button, the bank details input,
 * an amount prompt with a button, the amount option input, a finish button, and a final finish
 * event. Input steps carry no text, only the event that asks for the answer.
 */
package solladex

import android.content.Context
import app.chat.ChatAction.AmountOptionEvent
import app.chat.ChatAction.BankDetailsEvent
import app.chat.ChatAction.ButtonItem
import app.chat.ChatAction.ButtonItem.ButtonLabel
import app.chat.ChatAction.ButtonItem.ButtonStyle
import app.chat.ChatAction.FinishEvent
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import jaja.asda.co.uk.R

class SetupDirectDebitChatFlow(private val context: Context) : FlowStepsProvider() {

    override fun createSteps(articles: Any?, nav: String?): List<StepGroup> {
        // The argument must be a String holding the first name. Null or any other type throws
        // before any step is built.
        val firstName = articles as? String ?: throw IllegalArgumentException("FirstName is not provided")

        val closeButtonItem = ButtonItem(
            ButtonLabel(context.getString(R.string.general_button_continue), ButtonStyle.PRIMARY),
            null,
            "button_continue"
        )

        // In the greeting, only the first text takes the first name through String.format. The
        // next two are fixed strings, and all three are shown together with the continue button.
        val step1 = StepGroup(
            listOf(
                ChatStep(
                    listOf(
                        String.format(context.getString(R.string.direct_debit_chat_hello), firstName),
                        context.getString(R.string.direct_debit_chat_enter_bank_details),
                        context.getString(R.string.direct_debit_setup_chat_note_uk_account)
                    ), closeButtonItem
                )
            )
        )

        // This step has an empty text list, so the bank details event alone asks for input.
        val step2 = StepGroup(listOf(ChatStep(emptyList(), BankDetailsEvent())))

        val amountFixEvent = ButtonItem(ButtonLabel(context.getString(R.string.direct_debit_chat_choose_debit_amount), ButtonStyle.PRIMARY),
            null, "button_select_amount_option")

        val step3 = StepGroup(
            listOf(ChatStep(listOf(
                String.format(context.getString(R.string.direct_debit_chat_choose_amount), firstName)
            ), amountFixEvent))
        )

        val step4 = StepGroup(
            listOf(ChatStep(emptyList(), AmountOptionEvent("amount_option_setup")))
        )

        val finishEvent = ButtonItem(ButtonLabel(context.getString(R.string.update_address_manually_button_finish_text), ButtonStyle.PRIMARY),
            null, "button_finish")

        val step5 = StepGroup(
            listOf(ChatStep(emptyList(), finishEvent))
        )

        val step6 = StepGroup(
            listOf(ChatStep(emptyList(), FinishEvent()))
        )

        // The list order is the script order. The amount answer of step4 relies on bank details
        // collected in step2 first.
        return listOf(step1, step2, step3, step4, step5, step6)
    }
}
