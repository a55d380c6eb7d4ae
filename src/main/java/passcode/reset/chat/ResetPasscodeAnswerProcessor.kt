/*
 * Drives the passcode-reset chat by giving the ChatScope base this flow's messages and error
 * mappings, and by turning each user answer into a ChatResult that carries the messages and the
 * next step. The phone one-time code arrives through onPhoneTokenReceived. Card details are then
 * exchanged for a card token through the AuthTokenExchanger, and the create-passcode button passes
 * that token on with the current phone number. Answers also record a pendingOutcome, and a failed
 * card check clears the scope's store and picks its reply from the attempt-limit reason. Actions
 * it does not handle fall through to the base class.
 */
package passcode.reset.chat

import android.content.Context
import app.account.model.PhoneAdditionalParameters
import app.auth2.AuthStateProvider
import app.auth2.AuthTokenExchanger
import app.chat.AccountRepository
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.ChatAction as InputAction
import app.chat.MessageContent
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex as NavParams
import app.error.BaseActivity
import app.limit.AttemptLimit
import app.money.DurationFormatter
import app.payment.CardDetails
import auth.messages.LoginMessages
import chat.otp.ChatCallbacks
import chatflow.ChatScope
import jaja.asda.co.uk.R
import otp.OtpResult
import outcome.PasscodeOutcome
import passcode.PasscodeError
import app.result.Result

class ResetPasscodeAnswerProcessor(
    context: Context,
    activity: BaseActivity,
    private val cardVerifier: AuthTokenExchanger,
    private val durationFormatter: DurationFormatter,
    private val tokenProvider: AuthStateProvider,
    private val appBrand: String,
    callbacks: ChatCallbacks,
    accountRepository: AccountRepository
) : ChatScope(context, activity, callbacks, accountRepository) {
    /**
     * Set only in the Disabled failure branch and never reset, so it stays true for the life of
     * this instance.
     */
    private var cardDetailsErrorShown = false
    /**
     * Must be set by onPhoneTokenReceived before verifyCardDetails reads it; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var verifyPhoneToken: String
    /**
     * Written only on a successful card exchange, so the create_passcode_btn answer throws if it
     * comes before a card check has succeeded.
     */
    private lateinit var verifyCardToken: String
    /**
     * Continue with the phone number after a passcode is created, Done after the registration
     * button, and cleared to null whenever a card check fails.
     */
    var pendingOutcome: PasscodeOutcome? = null

    override fun getFlowName() = "FORGOT_PASSWORD"

    override fun getPhoneAdditionalParameters(): PhoneAdditionalParameters {
        return PhoneAdditionalParameters(brand = appBrand)
    }

    /**
     * Stores the code for the later card exchange and returns an empty result, so no message is
     * added.
     */
    override suspend fun onPhoneTokenReceived(otp: String): ChatResult {
        verifyPhoneToken = otp
        return ChatResult()
    }

    /**
     * Only PENDING_ENROLLMENT is handled here: it produces no messages and a step carrying the
     * payload "pending_enrollment", and every other reason uses the base mapping.
     */
    override fun mapError(error: OtpResult): ChatResult {
        return when (error.reason) {
            OtpResult.Reason.PENDING_ENROLLMENT -> ChatResult(
                messages = emptyList(),
                nextStep = NavParams(0, payload = "pending_enrollment")
            )
            else -> super.mapError(error)
        }
    }

    /**
     * Ignores the blocked flag and always returns the same blacklisted reply with buttons enabled.
     */
    override fun getBlacklistedResult(blocked: Boolean): ChatResult {
        return messagesResult(
            messages = listOf(context.getString(R.string.reset_passcode_user_is_blacklisted)),
            buttonsEnabled = true,
            nextStep = NavParams(7)
        )
    }

    override fun getScopeExpiredResult(): ChatResult {
        return LoginMessages.scopeExpired(this, NavParams(1))
    }

    /**
     * When the token provider is enabled, this builds two incoming text messages and fills the
     * support phone number into the second; otherwise it uses the shared login resend texts.
     */
    override suspend fun getResendMessages(): List<ChatMessage> {
        return if (tokenProvider.isEnabled()) {
            listOf(
                ChatMessage(
                    id = formatMessageType(ChatMessage.MessageType.INCOMING),
                    type = ChatMessage.MessageType.INCOMING,
                    content = MessageContent(
                        type = MessageContent.ContentType.TEXT,
                        value = context.getString(R.string.chat_input_resend_code_message_1)
                    )
                ),
                ChatMessage(
                    id = formatMessageType(ChatMessage.MessageType.INCOMING),
                    type = ChatMessage.MessageType.INCOMING,
                    content = MessageContent(
                        type = MessageContent.ContentType.TEXT,
                        value = context.getString(R.string.chat_input_resend_code_message_4).format(
                            context.getString(R.string.contact_support_phone_number)
                        )
                    )
                )
            )
        } else {
            LoginMessages.resendCodeMessages(this)
        }
    }

    /**
     * Each branch tests the action's type in turn, and any type not listed is passed to the base
     * processor.
     */
    override suspend fun processAnswer(action: InputAction, extra: ChatActionSource): ChatResult {
        return when {
            action is InputAction.EnterCardDetails -> verifyCardDetails(extra)
            // A PasscodeError payload clears the store and reports an expired scope; any other
            // payload records the Continue outcome.
            action is InputAction.CreatePasscode -> when (extra?.value) {
                is PasscodeError -> {
                    store.clear()
                    getScopeExpiredResult()
                }
                else -> {
                    pendingOutcome = PasscodeOutcome.Continue(currentPhoneNumber)
                    ChatResult()
                }
            }
            action is InputAction.ButtonItem -> {
                when (action.id) {
                    "send_otp" -> resendOtp(ChatResult())
                    "create_passcode_btn" -> ChatResult(
                        nextStep = NavParams(
                            payload = verifyCardToken to currentPhoneNumber
                        )
                    )
                    "card_details_btn" -> {
                        // Throws if extra is null or its value is not a ButtonLabel. Only the
                        // label's style is checked: PRIMARY stays on the current step, and any
                        // other style moves to step 8.
                        val buttonItem = extra!!.value as InputAction.ButtonItem.ButtonLabel
                        if (buttonItem.style == InputAction.ButtonItem.ButtonStyle.PRIMARY) {
                            ChatResult()
                        } else {
                            ChatResult(
                                nextStep = NavParams(8)
                            )
                        }
                    }
                    "continue_to_registration_btn" -> {
                        pendingOutcome = PasscodeOutcome.Done
                        ChatResult()
                    }
                    else -> ChatResult()
                }
            }
            else -> super.processAnswer(action, extra)
        }
    }

    /**
     * Back actions are absorbed: the result is empty and nothing is delegated to the base class.
     */
    override suspend fun processBack(extra: ChatActionSource): ChatResult {
        return ChatResult()
    }

    /**
     * Sends the last four digits, expiry and CVV together with the phone token to the exchanger.
     * On success it keeps the returned token; on failure it clears state and maps the error to a
     * reply.
     */
    suspend fun verifyCardDetails(extra: ChatActionSource?): ChatResult {
        val cardDetails = extra!!.value as CardDetails
        return when (val result = cardVerifier.exchange(
            cardDetails.last4Digits,
            cardDetails.expiryDate,
            cardDetails.cvv,
            verifyPhoneToken
        )) {
            is Result.Success -> {
                verifyCardToken = result.value
                ChatResult()
            }
            is Result.Failure -> {
                // Clears the stored scope data and the recorded outcome before any failure reply
                // is built.
                store.clear()
                pendingOutcome = null
                when (val reason = result.error) {
                    is AttemptLimit.Exhausted -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_cvv_cvv_permanent_ban),
                                context.getString(R.string.reset_passcode_cvv_cvv_permanent_ban_support).format(
                                    context.getString(R.string.contact_support_phone_number)
                                ),
                                context.getString(R.string.contact_support_default_opening_hours)
                            ),
                            buttonsEnabled = true,
                            nextStep = NavParams(7)
                        )
                    }
                    is AttemptLimit.Permanent -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_fraudulent_card_used)
                            ),
                            buttonsEnabled = true,
                            nextStep = NavParams(2, 1)
                        )
                    }
                    is AttemptLimit.Blocked -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_cvv_block_7_days)
                            ),
                            buttonsEnabled = true,
                            nextStep = NavParams(9)
                        )
                    }
                    is AttemptLimit.Unlimited -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_cvv_block_24_hours)
                            ),
                            buttonsEnabled = true,
                            nextStep = NavParams(9)
                        )
                    }
                    is AttemptLimit.Disabled -> {
                        // Because the flag is set first, the conditional below evaluates to 1, so
                        // the step is NavParams(2, 1).
                        cardDetailsErrorShown = true
                        return textResult(
                            text = context.getString(R.string.reset_passcode_card_details_error),
                            buttonsEnabled = true,
                            nextStep = NavParams(2, if (cardDetailsErrorShown) 1 else 0)
                        )
                    }
                    is AttemptLimit.Manual -> return getScopeExpiredResult()
                    is AttemptLimit.LimitOfAttemptsTimed -> {
                        // The attempt limit's duration is formatted and put into the timed-limit
                        // text.
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_cvv_cvv_limit_timed).format(
                                    durationFormatter.formatDuration(reason.limitDuration)
                                )
                            ),
                            buttonsEnabled = true,
                            nextStep = NavParams(9)
                        )
                    }
                    else -> return getScopeExpiredResult()
                }
            }
        }
    }

    override fun createMessage(action: InputAction, extra: ChatActionSource): ChatMessage? {
        return when {
            action is InputAction.EnterCardDetails -> {
                // The echoed answer shows only the last four digits and the expiry; the CVV is
                // left out.
                val cardDetails = extra!!.value as CardDetails
                outgoingText(
                    context.getString(R.string.card_details_answer).format(
                        cardDetails.last4Digits,
                        cardDetails.expiryDate
                    )
                )
            }
            action is InputAction.ButtonItem -> when (action.id) {
                "send_otp" -> outgoingText(
                    (extra!!.value as InputAction.ButtonItem.ButtonLabel).text
                )
                else -> super.createMessage(action, extra)
            }
            action is InputAction.CreatePasscode -> passcodeMessage(5)
            else -> super.createMessage(action, extra)
        }
    }
}
