package passcode.reset.chat

import android.content.Context
import app.account.model.PhoneAdditionalParameters
import app.auth2.AuthStateProvider
import app.auth2.AuthTokenExchanger
import app.chat.AccountRepository
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.InputAction
import app.chat.MessageContent
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.NavParams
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
import result.Result

class ResetPasscodeAnswerProcessor(
    context: Context,
    activity: BaseActivity,
    private val phoneVerifier: AuthTokenExchanger,
    private val durationFormatter: DurationFormatter,
    private val tokenProvider: AuthStateProvider,
    private val appBrand: String,
    callbacks: ChatCallbacks,
    accountRepository: AccountRepository
) : ChatScope(context, activity, callbacks, accountRepository) {
    /**
     * Set only on a Disabled card failure and passed into the step-2 route; nothing shown here
     * resets it to false.
     */
    private var cardDetailsErrorShown = false
    /**
     * Holds the OTP from onOtpEntered and is sent with the card details on exchange. Reading it
     * before an OTP is entered throws UninitializedPropertyAccessException.
     */
    private lateinit var verifyPhoneToken: String
    /**
     * Assigned only when the card exchange succeeds. "create_passcode_btn" reads it, so that
     * button must come after a successful card check.
     */
    private lateinit var verifyCardToken: String
    /**
     * Continue on a non-PasscodeError retry, Done on "continue_to_registration_btn", cleared to
     * null on any card failure.
     */
    var pendingOutcome: PasscodeOutcome? = null

    override fun getFlowName() = "FORGOT_PASSWORD"

    override fun getPhoneAdditionalParameters(): PhoneAdditionalParameters {
        return PhoneAdditionalParameters(brand = appBrand)
    }

    /**
     * The OTP is not checked here; it is kept and checked together with the card details in
     * verifyCardDetails.
     */
    override suspend fun onPhoneTokenReceived(otp: String): ChatResult {
        verifyPhoneToken = otp
        return ChatResult()
    }

    override fun mapError(error: OtpResult): ChatResult {
        return when (error.reason) {
            // Pending enrollment shows no chat messages and leaves the screen to react to the
            // error key.
            OtpResult.Reason.PENDING_ENROLLMENT -> ChatResult(
                messages = emptyList(),
                step = NavParams(0, false, errorKey = "pending_enrollment")
            )
            else -> super.mapError(error)
        }
    }

    /**
     * The blocked flag is ignored, so the same blacklist message and step 7 appear either way.
     */
    override fun getBlacklistedResult(blocked: Boolean): ChatResult {
        return messagesResult(
            messages = listOf(context.getString(R.string.reset_passcode_user_is_blacklisted)),
            clearInput = true,
            step = NavParams(7)
        )
    }

    override fun getScopeExpiredResult(): ChatResult {
        return LoginMessages.scopeExpired(this, NavParams(1))
    }

    override suspend fun getResendMessages(): List<ChatMessage> {
        return if (tokenProvider.isEnabled()) {
            listOf(
                ChatMessage(
                    type = formatMessageType(ChatMessage.MessageType.INCOMING),
                    messageType = ChatMessage.MessageType.INCOMING,
                    content = MessageContent(
                        contentType = MessageContent.ContentType.TEXT,
                        text = context.getString(R.string.chat_input_resend_code_message_1)
                    )
                ),
                ChatMessage(
                    type = formatMessageType(ChatMessage.MessageType.INCOMING),
                    messageType = ChatMessage.MessageType.INCOMING,
                    content = MessageContent(
                        contentType = MessageContent.ContentType.TEXT,
                        text = context.getString(R.string.chat_input_resend_code_message_4).format(
                            context.getString(R.string.contact_support_phone_number)
                        )
                    )
                )
            )
        } else {
            LoginMessages.resendCodeMessages(this)
        }
    }

    override suspend fun processAnswer(action: InputAction, extra: ChatActionSource): ChatResult {
        return when {
            action is InputAction.CardDetailsEntered -> verifyCardDetails(extra)
            // A PasscodeError retry wipes the store and restarts from the expired-scope messages.
            // Any other retry hands the current phone number on as Continue.
            action is InputAction.Retry -> when (extra?.value) {
                is PasscodeError -> {
                    store.clear()
                    getScopeExpiredResult()
                }
                else -> {
                    pendingOutcome = PasscodeOutcome.Continue(currentPhoneNumber)
                    ChatResult()
                }
            }
            action is InputAction.Buttons -> {
                when (action.id) {
                    "send_otp" -> resendOtp(ChatResult())
                    "create_passcode_btn" -> ChatResult(
                        step = NavParams(
                            passcodeArgs = verifyCardToken to currentPhoneNumber
                        )
                    )
                    "card_details_btn" -> {
                        // extra must carry a ButtonDefinition; a null extra throws from !! and any
                        // other value fails the cast.
                        val buttonItem = extra!!.value as InputAction.Buttons.ButtonDefinition
                        // A primary-style button stays on the current step; every other style
                        // routes to step 8.
                        if (buttonItem.style == InputAction.Buttons.ButtonStyle.PRIMARY) {
                            ChatResult()
                        } else {
                            ChatResult(
                                step = NavParams(8)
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

    override suspend fun processBack(extra: ChatActionSource): ChatResult {
        return ChatResult()
    }

    suspend fun verifyCardDetails(extra: ChatActionSource?): ChatResult {
        // extra must hold CardDetails; null or another type throws before any exchange is tried.
        val cardDetails = extra!!.value as CardDetails
        return when (val result = phoneVerifier.exchange(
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
                // Every failure reason first clears the store and drops any pending outcome, then
                // picks its own message.
                store.clear()
                pendingOutcome = null
                when (val reason = result.reason) {
                    AttemptLimit.Exhausted -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_cvv_cvv_permanent_ban),
                                context.getString(R.string.reset_passcode_cvv_cvv_permanent_ban_support).format(
                                    context.getString(R.string.contact_support_phone_number)
                                ),
                                context.getString(R.string.contact_support_default_opening_hours)
                            ),
                            clearInput = true,
                            step = NavParams(7)
                        )
                    }
                    AttemptLimit.Permanent -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_fraudulent_card_used)
                            ),
                            clearInput = true,
                            step = NavParams(2, true)
                        )
                    }
                    AttemptLimit.Blocked -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_cvv_block_7_days)
                            ),
                            clearInput = true,
                            step = NavParams(9)
                        )
                    }
                    AttemptLimit.Unlimited -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_cvv_block_24_hours)
                            ),
                            clearInput = true,
                            step = NavParams(9)
                        )
                    }
                    // Disabled is the only failure that keeps input enabled, so the user can
                    // re-enter card details on step 2.
                    AttemptLimit.Disabled -> {
                        cardDetailsErrorShown = true
                        return textResult(
                            text = context.getString(R.string.reset_passcode_card_details_error),
                            inputEnabled = true,
                            step = NavParams(2, cardDetailsErrorShown)
                        )
                    }
                    // Manual restarts the flow just like an expired scope.
                    AttemptLimit.Manual -> return getScopeExpiredResult()
                    is AttemptLimit.TimedAttemptLimit -> {
                        return messagesResult(
                            messages = listOf(
                                context.getString(R.string.reset_passcode_cvv_cvv_limit_timed).format(
                                    durationFormatter.formatDuration(reason.durationMillis)
                                )
                            ),
                            clearInput = true,
                            step = NavParams(9)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the user's echoed bubble. The card echo includes only the last four digits and the
     * expiry, never the CVV.
     */
    override fun createMessage(action: InputAction, extra: ChatActionSource): ChatMessage? {
        return when {
            action is InputAction.CardDetailsEntered -> {
                val cardDetails = extra!!.value as CardDetails
                outgoingText(
                    context.getString(R.string.card_details_answer).format(
                        cardDetails.last4Digits,
                        cardDetails.expiryDate
                    )
                )
            }
            // Only "send_otp" echoes the pressed button's label; other button ids use the base
            // handling.
            action is InputAction.Buttons -> when (action.id) {
                "send_otp" -> outgoingText(
                    (extra!!.value as InputAction.Buttons.ButtonDefinition).text
                )
                else -> super.createMessage(action, extra)
            }
            action is InputAction.Retry -> passcodeMessage(5)
            else -> super.createMessage(action, extra)
        }
    }
}
