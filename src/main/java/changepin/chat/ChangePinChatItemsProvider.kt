/*
 * Builds the fixed change-PIN chat script as six step groups: an intro with two buttons, a CVV
 * entry, a prompt to create a new PIN, the new-PIN entry, a finish message and a continue step.
 * Each group wraps ChatStep values whose texts are read from string resources through the context
 * each time createSteps runs. The data and accountId arguments are not used, so every call returns
 * the same flow. Button answers in this flow are resolved by the answer processor in the same
 * package, which turns the pressed button's style into an option index.
 */
package changepin.chat

import android.content.Context
import app.chat.ChatAction
import app.chat.ChatAction.ButtonItem.ButtonLabel
import app.chat.ChatAction.ButtonItem.ButtonStyle
import app.chat.steps.StepGroup as ChatFlow
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import jaja.asda.co.uk.R

class ChangePinChatItemsProvider(private val context: Context) : FlowStepsProvider() {
    /**
     * Groups are returned in this order. The group after the two-button intro is the only one
     * holding more than one step.
     */
    override fun createSteps(data: Any?, accountId: String?): List<ChatFlow> {
        return listOf(
            createEnterCvvStep(),
            createEnterCvvStepResult(),
            createCreateNewPinStep(),
            createCreateNewPinStepResult(),
            createFinishStep(),
            createContinueStep()
        )
    }

    /**
     * This intro is the only group offering a choice, with both a primary and a secondary button.
     * The answer processor maps them to option 0 and option 1.
     */
    private fun createEnterCvvStep(): ChatFlow {
        val buttonPrimary = ButtonLabel(
            text = context.getString(R.string.change_pin_button_enter_cvv),
            style = ButtonStyle.PRIMARY
        )
        val buttonSecondary = ButtonLabel(
            text = context.getString(R.string.change_pin_button_enter_cvv_secondary),
            style = ButtonStyle.SECONDARY
        )
        val buttonItem = ChatAction.ButtonItem(
            primary = buttonPrimary,
            secondary = buttonSecondary,
            id = "enter_cvv"
        )
        return ChatFlow(
            listOf(
                ChatStep(
                    messages = listOf(
                        context.getString(R.string.change_pin_enter_cvv_message_1),
                        context.getString(R.string.change_pin_enter_cvv_message_2),
                        context.getString(R.string.change_pin_enter_cvv_message_3),
                    ),
                    action = buttonItem
                )
            )
        )
    }

    /**
     * Step 0 is the CVV entry and step 1 an empty action, the two option indices a primary or
     * secondary intro press can yield.
     */
    private fun createEnterCvvStepResult(): ChatFlow {
        return ChatFlow(
            listOf(
                ChatStep(
                    messages = emptyList(),
                    action = ChatAction.CvvAction("cvv")
                ),
                ChatStep(
                    messages = emptyList(),
                    action = ChatAction.EmptyAction("", 0)
                ),
            )
        )
    }

    private fun createCreateNewPinStep(): ChatFlow {
        val button = ButtonLabel(
            text = context.getString(R.string.change_pin_button_create_new_pin),
            style = ButtonStyle.PRIMARY
        )
        // With no secondary button, only a primary press is possible, which the answer processor
        // maps to option 0.
        val action = ChatAction.ButtonItem(primary = button, secondary = null, id = "create_new_pin_action")
        return ChatFlow(
            listOf(
                ChatStep(
                    messages = listOf(
                        context.getString(R.string.change_pin_enter_cvv_result_message_1),
                        context.getString(R.string.change_pin_enter_cvv_result_message_2),
                    ),
                    action = action
                )
            )
        )
    }

    /**
     * The new-PIN entry has no lead-in messages because the prompt text sits in the preceding
     * group.
     */
    private fun createCreateNewPinStepResult(): ChatFlow = ChatFlow(
        listOf(
            ChatStep(
                messages = emptyList(),
                action = ChatAction.NewPinAction("card_pin", 0)
            )
        )
    )

    /**
     * The finish group shows the new-PIN result strings and ends with a single primary button.
     */
    private fun createFinishStep(): ChatFlow {
        val button = ButtonLabel(
            text = context.getString(R.string.change_pin_button_finish),
            style = ButtonStyle.PRIMARY
        )
        val action = ChatAction.ButtonItem(
            primary = button,
            secondary = null,
            id = "finish_action_button"
        )
        return ChatFlow(
            listOf(
                ChatStep(
                    messages = listOf(
                        context.getString(R.string.change_pin_button_create_new_pin_result_message_1),
                        context.getString(R.string.change_pin_button_create_new_pin_result_message_2)
                    ),
                    action = action
                )
            )
        )
    }

    /**
     * The last group has no messages and only a Continue action. A new instance is built on every
     * call.
     */
    private fun createContinueStep(): ChatFlow = ChatFlow(
        listOf(
            ChatStep(
                messages = emptyList(),
                action = ChatAction.Continue()
            )
        )
    )

}
