package bravoza2

import android.content.Context
import app.chat.ChatAction.BackAction
import app.chat.ChatAction.ButtonItem
import app.chat.ChatAction.ButtonItem.ButtonLabel
import app.chat.ChatAction.ButtonItem.ButtonStyle
import app.chat.ChatAction.EmptyAction
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import jaja.asda.co.uk.R

/**
 * The consent set-up chat: 0 the request is introduced and the customer reviews it; 1 the fetched
 * request goes on to authorisation (BackAction, its payload the BravoZaRequest); 2 help, after a
 * request that could not be read.
 */
class SetupBravoZaChatFlow(private val context: Context) : FlowStepsProvider() {

    override fun createSteps(metaData: Any?, accountStatus: String?): List<StepGroup> = listOf(
        StepGroup(
            listOf(
                ChatStep(
                    messages = listOf(context.getString(R.string.setup_consent_message_1)),
                    action = ButtonItem(
                        primary = ButtonLabel(context.getString(R.string.setup_consent_review_button), ButtonStyle.PRIMARY),
                        id = "review_consent",
                    )
                )
            )
        ),
        StepGroup(listOf(ChatStep(messages = emptyList(), action = BackAction()))),
        StepGroup(listOf(ChatStep(messages = emptyList(), action = EmptyAction()))),
    )
}
