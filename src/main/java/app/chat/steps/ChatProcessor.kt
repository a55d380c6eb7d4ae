package app.chat.steps

import android.content.Context
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.MessageContent
import chat.otp.ChatCallbacks

/**
 * Base of the chats' answer processors: turns the user's answer into the messages to show and the
 * step to go to. CommonChatViewModel echoes the answer through createMessage, then runs process.
 */
abstract class ChatProcessor(
    val context: Context,
    val callbacks: ChatCallbacks,
    private val accountRepository: AccountRepository,
) {

    /**
     * On success the flow goes on to nextStep (unless shouldAbortFlow). An error either offers a
     * step again (retryable; stepToRetry null means the current step) or ends the chat with the
     * last message as the error text.
     */
    class ChatResult(
        val messages: List<ChatMessage> = emptyList(),
        val nextStep: StepIndex = StepIndex(),
        val shouldAbortFlow: Boolean = false,
        val status: Status = Status.ChatResultSuccess,
    ) {
        sealed class Status {
            object ChatResultSuccess : Status()

            class Error(val retryable: Boolean, val stepToRetry: StepIndex?) : Status()
        }

        override fun toString() = "ChatResult(messages=${messages.size}, nextStep=$nextStep, abort=$shouldAbortFlow, status=$status)"
    }

    abstract suspend fun processAnswer(action: ChatAction, source: ChatActionSource): ChatResult

    /** The message that shows the user's answer in the chat, if any. */
    open fun createMessage(action: ChatAction, source: ChatActionSource): ChatMessage? = null

    suspend fun process(action: ChatAction, source: ChatActionSource): ChatResult = processAnswer(action, source)

    fun newMessageId(messageType: ChatMessage.MessageType): String = accountRepository.resolveMessageId(messageType)

    fun formatMessageType(messageType: ChatMessage.MessageType): String = newMessageId(messageType)

    fun incomingText(text: String) = ChatMessage(
        newMessageId(ChatMessage.MessageType.INCOMING),
        ChatMessage.MessageType.INCOMING,
        MessageContent(MessageContent.ContentType.TEXT, text),
    )

    fun outgoingText(text: String) = ChatMessage(
        newMessageId(ChatMessage.MessageType.OUTGOING),
        ChatMessage.MessageType.OUTGOING,
        MessageContent(MessageContent.ContentType.TEXT, text),
    )

    /** A secret answer shown as one dot a digit; index is the number of dots. */
    fun passcodeMessage(index: Int) = ChatMessage(
        newMessageId(ChatMessage.MessageType.OUTGOING),
        ChatMessage.MessageType.OUTGOING,
        MessageContent(MessageContent.ContentType.PASSCODE, index),
    )

    fun outgoingTextResult(text: String, nextStep: StepIndex) = ChatResult(listOf(outgoingText(text)), nextStep)

    /**
     * The bot's messages as an error result: with buttonsEnabled the step nextStep (or the current
     * one) is offered again, otherwise the chat ends showing the last message.
     */
    fun messagesResult(messages: List<String>, buttonsEnabled: Boolean = false, nextStep: StepIndex? = null) =
        ChatResult(
            messages = messages.map(::incomingText),
            status = ChatResult.Status.Error(buttonsEnabled, nextStep),
        )

    fun messagesResultWithDefaults(messages: List<String>, buttonsEnabled: Boolean = true) =
        messagesResult(messages, buttonsEnabled)

    fun textResult(text: String, buttonsEnabled: Boolean = false, nextStep: StepIndex? = null) =
        messagesResult(listOf(text), buttonsEnabled, nextStep)
}
