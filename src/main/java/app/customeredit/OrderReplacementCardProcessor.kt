/*
 * Handles answers in the replacement-card chat. A button tap picks option 0 or 1 by the button's
 * style. Typed delivery-address text either goes straight to support or triggers a fetch from the
 * ResultProvider. createMessage only echoes what the user typed as an outgoing message, and
 * processAnswer alone decides the next step.
 */
package app.customeredit

import android.content.Context
import app.cards.replacement.ReplacementError as CardIssuer
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatAction.ButtonItem.ButtonStyle.PRIMARY
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.steps.ChatProcessor
import app.chat.steps.StepIndex
import app.result.Result
import app.state2.ResultProvider
import chat.otp.ChatCallbacks
import jaja.asda.co.uk.R

class OrderReplacementCardProcessor constructor(
    private val repository: ResultProvider,
    context: Context,
    callbacks: ChatCallbacks,
    accountRepository: AccountRepository,
) : ChatProcessor(context, callbacks, accountRepository) {
    override suspend fun processAnswer(
        action: ChatAction,
        source: ChatActionSource
    ): ChatProcessor.ChatResult {
        // Only ButtonItem and TextInput are handled; any other action throws IllegalStateException
        // through error().
        return when (action) {
            is ChatAction.ButtonItem -> {
                // source.value must be a ButtonLabel here. A PRIMARY label gives option 0, any
                // other style gives option 1, and no messages are added.
                val index = if ((source.value as ChatAction.ButtonItem.ButtonLabel).style == PRIMARY) {
                    0
                } else {
                    1
                }
                ChatProcessor.ChatResult(
                    nextStep = StepIndex(optionIndex = index),
                    messages = emptyList()
                )
            }
            is ChatAction.TextInput -> deliveryAddressResult(source)
            else -> error("Not supported")
        }
    }

    override fun createMessage(action: ChatAction, source: ChatActionSource): ChatMessage? =
        when (action) {
            is ChatAction.TextInput -> {
                // An empty answer is shown as the change-address string rather than a blank
                // bubble; a non-empty value must be a String, or the cast below fails.
                val value = if ((source.value as CharSequence).isNotEmpty()) {
                    source.value as String
                } else {
                    context.getString(R.string.delivery_address_change_address)
                }
                outgoingText(value)
            }
            else -> null
        }

    /**
     * Empty text skips the repository and goes to StepIndex(4) with a message naming the support
     * number. Otherwise fetchResult is called, without the typed text. Any Failure also lands on
     * StepIndex(4), and any other result goes to StepIndex(2) with no messages.
     */
    suspend fun deliveryAddressResult(source: ChatActionSource): ChatProcessor.ChatResult = when {
        (source.value as String).isEmpty() -> {
            val message =
                context.getString(R.string.delivery_address_chat_with_member, context.getString(R.string.contact_support_phone_number))
            messagesResult(listOf(message), true, StepIndex(4))
        }
        else -> when (val result = repository.fetchResult()) {
            is Result.Failure -> {
                // Only the TSYS error gets the message that includes the support phone number;
                // every other failure gets the generic unknown-issue text.
                val message = if (result.error == CardIssuer.TSYS) {
                    context.getString(
                        R.string.delivery_address_order_replacement_issue,
                        context.getString(R.string.contact_support_phone_number)
                    )
                } else {
                    context.getString(R.string.delivery_address_order_replacement_unknown_issue)
                }
                messagesResult(listOf(message), true, StepIndex(4))
            }
            else -> ChatProcessor.ChatResult(
                nextStep = StepIndex(2),
                messages = emptyList()
            )
        }
    }
}
