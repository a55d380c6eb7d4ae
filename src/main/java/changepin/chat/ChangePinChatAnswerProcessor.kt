/*
 * Handles answers in the change-PIN chat: a button answer picks the next option, a text answer
 * stores a token, and a card PIN answer saves the PIN with that token through storage.
 * createMessage gives a message only for text and card PIN actions and null for any other. The
 * stored token is the only state kept between answers.
 */
package changepin.chat

import android.content.Context
import app.chat.ChatAction
import app.chat.ChatAction.ButtonItem.ButtonLabel
import app.chat.ChatAction.ButtonItem.ButtonStyle
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.AccountRepository as StepsProvider
import app.chat.steps.ChatProcessor
import app.chat.steps.StepIndex
import app.storage.Storage
import chat.otp.ChatCallbacks

class ChangePinChatAnswerProcessor(
    context: Context,
    private val pinService: Storage,
    chatCallbacks: ChatCallbacks,
    stepsProvider: StepsProvider
) : ChatProcessor(context, chatCallbacks, stepsProvider) {

    /**
     * Set by the TextInput answer and read by the EnterCardPinAction answer, so the text step must be
     * answered first or the read throws.
     */
    private lateinit var cvvValidationToken: String

    override fun createMessage(action: ChatAction, fromAction: ChatActionSource): ChatMessage? {
        return when (action) {
            is ChatAction.TextInput -> passcodeMessage(index = 3)
            is ChatAction.EnterCardPinAction -> passcodeMessage(index = 4)
            else -> null
        }
    }

    override suspend fun processAnswer(
        action: ChatAction,
        fromAction: ChatActionSource
    ): ChatResult {
        return when (action) {
            is ChatAction.ButtonItem -> {
                // The cast throws ClassCastException if a button answer carries anything other
                // than a ButtonLabel.
                val buttonLabel = fromAction.value as ButtonLabel
                ChatResult(
                    emptyList(),
                    nextStep = StepIndex(
                        optionIndex = if (buttonLabel.style == ButtonStyle.PRIMARY) 0 else 1
                    )
                )
            }
            is ChatAction.TextInput -> {
                cvvValidationToken = fromAction.value as String
                ChatResult()
            }
            is ChatAction.EnterCardPinAction -> {
                pinResult(fromAction)
            }
            else -> {
                // Unlike createMessage, which returns null, an unexpected action here is treated
                // as an error.
                throw IllegalStateException("Not supported")
            }
        }
    }

    private suspend fun pinResult(fromAction: ChatActionSource): ChatResult {
        val input = fromAction.value as String
        // A failed save becomes a text reply instead of propagating. The text falls back from
        // message to localizedMessage to an empty string.
        return try {
            pinService.save(input, cvvValidationToken)
            ChatResult()
        } catch (exception: Exception) {
            textResult(exception.message ?: exception.localizedMessage ?: "")
        }
    }

}
