/*
 * Drives the code-entry part of an email-change chat: it turns user actions into outgoing chat
 * messages, handles requests to resend the code, and sends entered codes to the
 * EditEmailInteractor. Each verification outcome is mapped to chat messages and a next step.
 * Subclasses supply emitResult and onVerified, and may replace emptyResult. The verification and
 * email properties must be assigned before any code is confirmed. resendCount is state shared by
 * explicit resend requests and max-attempt failures, so the support phone message appears from the
 * second such event onward.
 */
package app.chat.email

import account.ChangeEmailAction
import android.content.Context
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.MessageContent
import app.chat.steps.ChatProcessor
import app.chat.steps.StepIndex
import chat.otp.ChatCallbacks
import app.email.EditEmailInteractor
import app.email.EditEmailResult.VerifyFailure
import app.result.Result
import chat.otp.OTPAnswer
import jaja.asda.co.uk.R

abstract class EmailChatAnswerProcessor(
        protected val otpVerifier: EditEmailInteractor,
        context: Context,
        callbacks: ChatCallbacks,
        accountRepository: AccountRepository
) : ChatProcessor(context, callbacks, accountRepository) {

    /**
     * Final, so every subclass echoes answers the same way. A TextInput payload is shown as typed,
     * and a PhoneConfirmAction shows either the resend-code text or the entered code. Any other
     * action yields null. The payload casts throw if the payload type does not match the action.
     */
    final override fun createMessage(action: ChatAction, source: ChatActionSource): ChatMessage? {
        val answer = source.payload
        return when (action) {
            is ChatAction.TextInput -> outgoingText(answer as String)
            is ChatAction.PhoneConfirmAction ->
                if ((answer as OTPAnswer).shouldResend) outgoingText(context.getString(R.string.chat_input_resend_code_message_answer))
                else outgoingText(answer.answer)
            else -> null
        }
    }

    abstract suspend fun emitResult(result: ChatResult): ChatResult

    open suspend fun emptyResult(): ChatResult = ChatResult()

    abstract fun onVerified(): ChatResult

    /**
     * Counts resend events across both handleResend and the max-attempts branch of confirmOtp, and
     * nothing here resets it. A value of 1 gives one resend message, and any higher value adds the
     * support-phone message.
     */
    var resendCount = 0

    /**
     * A resend request never reaches the verifier and only posts incoming messages through
     * emitResult, while any other OTPAnswer is confirmed. A payload that is not an OTPAnswer
     * throws ClassCastException.
     */
    suspend fun handleResend(source: ChatActionSource): ChatResult {

        val answer = source.payload as OTPAnswer

        return if (answer.shouldResend) {
            resendCount++

            val messages =
                    if (resendCount == 1) {
                        // First resend: only the resend-code message.
                        listOf(
                            ChatMessage(
                                newMessageId(ChatMessage.MessageType.INCOMING),
                                ChatMessage.MessageType.INCOMING,
                                MessageContent(
                                    MessageContent.ContentType.TEXT,
                                    context.getString(R.string.chat_input_resend_code_message_1)
                                )
                            )
                        )
                    } else {
                        // Second and later resends, for example resendCount 2, show the same
                        // message plus one with the support phone number formatted into its text.
                        listOf(
                            ChatMessage(
                                newMessageId(ChatMessage.MessageType.INCOMING),
                                ChatMessage.MessageType.INCOMING,
                                MessageContent(
                                    MessageContent.ContentType.TEXT,
                                    context.getString(R.string.chat_input_resend_code_message_1)
                                )
                            ),
                            ChatMessage(
                                    newMessageId(ChatMessage.MessageType.INCOMING),
                                    ChatMessage.MessageType.INCOMING,
                                    MessageContent(MessageContent.ContentType.TEXT,
                                            String.format(context.getString(R.string.chat_input_resend_code_message_4),
                                                    context.getString(R.string.contact_support_phone_number)))
                                         ),
                        )
                    }

            emitResult(ChatResult(messages = messages))

        } else confirmOtp(answer)
    }

    /**
     * Reading verification or email throws UninitializedPropertyAccessException if either was
     * never set. A success yields emptyResult, and each failure kind maps to its own messages and
     * step.
     */
    suspend fun confirmOtp(answer: OTPAnswer): ChatResult =
            when (val result =
                    otpVerifier.confirmOTP(verification, answer.answer, email)) {

                is Result.Success -> emptyResult()

                is Result.Failure -> when (result.error.failureResult) {
                    VerifyFailure.BLACKLISTED -> onVerified()

                    // The callbacks are told first. Then the counter is bumped as for a resend, so
                    // after one earlier resend this failure yields three messages, including the
                    // support number.
                    VerifyFailure.OTP_MAX_ATTEMPTS_REACHED -> {
                        callbacks.onOtpMaxAttemptsReached()
                        // A fresh verification may come with the failure
                        (result.error.successValue as? ChangeEmailAction)?.let { verification = it }
                        resendCount++
                        val messages = when (resendCount) {
                            1 -> listOf(
                                    context.getString(R.string.invalid_otp),
                                    context.getString(R.string.chat_input_resend_code_message_1
                                                     )
                                       )
                            else -> listOf(
                                    context.getString(R.string.invalid_otp),
                                    context.getString(R.string.chat_input_resend_code_message_1),
                                    String.format(context.getString(R.string.chat_input_resend_code_message_4),
                                            context.getString(R.string.contact_support_phone_number))
                                          )
                        }
                        // Uses the same step argument as the wrong-code branch, while the
                        // expired-scope branch targets StepIndex(3) instead.
                        messagesResult(messages, true, StepIndex())

                    }

                    // Notifies the callbacks that the token scope expired, then shows two messages
                    // and moves to step 3.
                    VerifyFailure.TOKEN_4_SCOPE_EXPIRED -> {
                        callbacks.onTokenScopeExpired()
                        messagesResult(
                                listOf(
                                        context.getString(R.string.chat_input_edit_email_token_4_scope_expired_message_1),
                                        context.getString(R.string.chat_input_edit_email_token_4_scope_expired_message_2)
                                      ), true, StepIndex(3))

                    }

                    // Wrong code: shows two messages asking the user to try again, and leaves
                    // resendCount unchanged.
                    VerifyFailure.WRONG_OTP ->
                        messagesResult(
                                listOf(
                                        context.getString(R.string.invalid_otp),
                                        context.getString(R.string.invalid_enter_otp_one_more_time)
                                      ), true, StepIndex())

                    else -> messagesResult(
                            listOf(context.getString(R.string.invalid_failed_to_verify_otp)),
                            true)
                }
            }

    /**
     * Must be set by the owner before confirmOtp runs; it is replaced when a max-attempts failure
     * carries a new ChangeEmailAction.
     */
    lateinit var verification: ChangeEmailAction
    lateinit var email: String

    companion object {
        /**
         * Maps the pressed button to a branch with no messages: PRIMARY style gives option index 0
         * and any other style gives 1. The payload must be a ButtonLabel or the cast throws.
         */
        fun initialResult(answer: ChatActionSource): ChatResult {
            val index =
                    if ((answer.payload as ChatAction.ButtonItem.ButtonLabel).style == ChatAction.ButtonItem.ButtonStyle.PRIMARY) 0 else 1
            return ChatResult(
                    messages = emptyList(),
                    nextStep = StepIndex(optionIndex = index)
                             )
        }
    }
}
