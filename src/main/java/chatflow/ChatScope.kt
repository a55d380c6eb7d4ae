package chatflow

import android.content.Context
import app.account.model.PhoneAdditionalParameters
import app.auth.keycloak.TokenForScope
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.MessageContent
import app.chat.steps.ChatProcessor
import app.error.PhoneVerifier
import app.money.PhoneNumberFormat
import app.result.Result
import chat.otp.ChatCallbacks
import chat.otp.OTPAnswer
import jaja.asda.co.uk.R
import otp.OtpResult

/**
 * Base of the chats that confirm a phone number with a one-time code (log-in, reset passcode, the
 * additional cardholder's log-in, edit phone number). The phone entry sends a code to the number,
 * the code entry checks it; the flow's other answers go to the subclass, which calls super for
 * these two.
 */
abstract class ChatScope(
    context: Context,
    val phoneVerifier: PhoneVerifier,
    callbacks: ChatCallbacks,
    accountRepository: AccountRepository,
) : ChatProcessor(context, callbacks, accountRepository) {

    /** The verification in progress: the scope token of the code last sent. */
    class VerificationStore {
        var token: TokenForScope? = null

        fun clear() {
            token = null
        }
    }

    /** Shows a loader while a code is sent. */
    interface LoadingListener {
        fun show()

        fun hide()
    }

    val store = VerificationStore()

    var loadingListener: LoadingListener? = null

    /** The number the user entered; the codes go to it. */
    var phoneNumber: String = ""

    val currentPhoneNumber: String get() = phoneNumber

    /** Sent as the purpose of each code. */
    abstract fun getFlowName(): String

    open fun getPhoneAdditionalParameters(): PhoneAdditionalParameters? = null

    abstract fun getBlacklistedResult(isBlocked: Boolean): ChatResult

    abstract fun getScopeExpiredResult(): ChatResult

    open fun alreadyRegisteredResult(): ChatResult =
        textResult(context.getString(R.string.invalid_failed_to_verify_otp), true)

    /** Shown before the code step again when the user asks for a new code. */
    open suspend fun getResendMessages(): List<ChatMessage> =
        listOf(incomingText(context.getString(R.string.chat_input_resend_code_message_1)))

    /** The code was accepted; token is the scope token that the flow's next call carries. */
    open suspend fun onPhoneTokenReceived(token: String): ChatResult = ChatResult()

    /** The user went back from the current step. */
    open suspend fun processBack(source: ChatActionSource): ChatResult = ChatResult()

    /** Shown while a code is sent. */
    open fun showProgress(show: Boolean) {
        if (show) loadingListener?.show() else loadingListener?.hide()
    }

    override suspend fun processAnswer(action: ChatAction, source: ChatActionSource): ChatResult = when (action) {
        is ChatAction.EnterPhoneAction -> enterPhoneNumberResult(source)
        is ChatAction.PhoneConfirmAction -> confirmPhoneResult(source.payload as OTPAnswer)
        is ChatAction.BackAction -> processBack(source)
        else -> ChatResult()
    }

    override fun createMessage(action: ChatAction, source: ChatActionSource): ChatMessage? = when (action) {
        is ChatAction.EnterPhoneAction ->
            outgoingText(PhoneNumberFormat.format(source.payload as String, PhoneNumberFormat.Mode.UI))
        is ChatAction.PhoneConfirmAction -> confirmPhoneMessage(source)
        else -> null
    }

    /** The payload must be an OTPAnswer: a resend request or the code typed. */
    fun confirmPhoneMessage(source: ChatActionSource): ChatMessage {
        val answer = source.payload as OTPAnswer
        return if (answer.shouldResend) outgoingText(context.getString(R.string.chat_input_resend_code_message_answer))
        else outgoingText(answer.answer)
    }

    /** Keeps the number entered (a String) and sends it a code. */
    open suspend fun enterPhoneNumberResult(source: ChatActionSource): ChatResult {
        phoneNumber = source.payload as String
        return emitResult(ChatResult())
    }

    /** Sends a code to phoneNumber: result once it is sent, else the failure's result. */
    suspend fun emitResult(result: ChatResult): ChatResult {
        showProgress(true)
        try {
            return when (val sent = phoneVerifier.startVerification(phoneNumber, getFlowName(), getPhoneAdditionalParameters())) {
                is Result.Success -> {
                    store.token = sent.value
                    callbacks.startTimer()
                    result
                }
                is Result.Failure -> mapError(sent.error)
            }
        } finally {
            showProgress(false)
        }
    }

    /** Sends a new code; once it is sent the resend messages come before result's. */
    suspend fun resendOtp(result: ChatResult): ChatResult {
        val sent = emitResult(result)
        if (sent.status != ChatResult.Status.ChatResultSuccess) return sent
        return ChatResult(getResendMessages() + sent.messages, sent.nextStep, sent.shouldAbortFlow)
    }

    private suspend fun confirmPhoneResult(answer: OTPAnswer): ChatResult {
        if (answer.shouldResend) return resendOtp(ChatResult())
        val token = store.token ?: return getScopeExpiredResult()
        return when (val checked = phoneVerifier.sendVerificationCode(phoneNumber, getFlowName(), answer.answer, token, getPhoneAdditionalParameters())) {
            is Result.Success -> {
                callbacks.stopTimer()
                store.clear()
                onPhoneTokenReceived(checked.value)
            }
            is Result.Failure -> mapError(checked.error)
        }
    }

    /** The result of a failed call that started the flow's session; by default as a failed code call. */
    open fun mapSessionError(error: OtpResult): ChatResult = mapError(error)

    /**
     * The result of a failed code call. A wrong code offers the code step again; after too many,
     * the new code's token comes with the failure.
     */
    open fun mapError(error: OtpResult): ChatResult = when (error.reason) {
        OtpResult.Reason.BLACKLISTED -> getBlacklistedResult(true)
        OtpResult.Reason.TOKEN_4_SCOPE_EXPIRED, OtpResult.Reason.SESSION_EXPIRED -> {
            store.clear()
            callbacks.onTokenScopeExpired()
            getScopeExpiredResult()
        }
        OtpResult.Reason.PHONE_ALREADY_REGISTERED -> alreadyRegisteredResult()
        OtpResult.Reason.WRONG_OTP -> messagesResult(
            listOf(context.getString(R.string.invalid_otp), context.getString(R.string.invalid_enter_otp_one_more_time)),
            true,
        )
        OtpResult.Reason.OTP_MAX_ATTEMPTS_REACHED -> {
            store.token = error.value as? TokenForScope
            callbacks.onOtpMaxAttemptsReached()
            messagesResult(
                listOf(context.getString(R.string.invalid_otp), context.getString(R.string.chat_input_resend_code_message_1)),
                true,
            )
        }
        else -> textResult(context.getString(R.string.invalid_failed_to_verify_otp), true)
    }
}
