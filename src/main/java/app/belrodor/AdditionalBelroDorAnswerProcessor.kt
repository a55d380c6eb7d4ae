/*
 * Drives the supplementary cardholder login by turning each chat answer into a ChatResult, reusing
 * state captured at earlier steps. The phone token from onPhoneTokenReceived feeds the card
 * exchange in cardDetailsResult. The card token that exchange returns, and the passcode from the
 * CreatePasscode answer, are both needed by createPasswordResult, so the answers must arrive in
 * that order. Card-check failures become error messages plus jumps into the step groups of
 * AdditionalBelroDorSteps. Actions not handled here fall back to ChatScope.
 */
package app.belrodor

import agreement.cardactivity.AgreementStateInteractor
import android.content.Context
import app.account.model.PhoneAdditionalParameters
import app.chat.AccountRepository
import app.chat.ChatAction as InputAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.steps.ChatProcessor
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import app.config.ApiClient
import app.error.PaymentConfigProvider
import app.limit.AttemptLimit
import login.LoginDestination
import app.money.DurationFormatter
import app.payment.CardDetails
import app.auth2.AuthTokenExchanger
import auth.messages.LoginMessages
import chat.otp.ChatCallbacks
import credentials.ChatTokenStore
import chatflow.ChatScope
import app.result.Result
import jaja.asda.co.uk.R

/**
 * Runs the supplementary cardholder login chat: phone confirmation, card check, then passcode and
 * password creation. StepIndex numbers are group positions in AdditionalBelroDorSteps.
 */
internal class AdditionalBelroDorAnswerProcessor(
    context: Context,
    private val verifyPhoneUseCase: AuthTokenExchanger,
    private val timeFormatter: DurationFormatter,
    private val sessionClock: ApiClient,
    private val cardVerifier: ChatTokenStore,
    private val agreementRepository: AgreementStateInteractor,
    paymentConfigProvider: PaymentConfigProvider,
    chatCallbacks: ChatCallbacks,
    accountRepository: AccountRepository

) : ChatScope(context, paymentConfigProvider, chatCallbacks, accountRepository) {

    /**
     * Set only when the card exchange reports AttemptLimit.Disabled, where it picks the step
     * inside group 1 for the retry.
     */
    private var cardDetailsError = false

    /**
     * Stored by onPhoneTokenReceived and passed to the card exchange; because it is lateinit,
     * reading it before the phone step completes throws UninitializedPropertyAccessException.
     */
    private lateinit var verifyPhoneToken: String
    /**
     * Set by a successful card exchange and read by createPasswordResult, so a password answer
     * that arrives before a successful card check throws.
     */
    private lateinit var verifyCardToken: String
    /**
     * Captured from the CreatePasscode answer and sent together with the password in
     * createPasswordResult.
     */
    private lateinit var passcode: String

    override fun getPhoneAdditionalParameters() =
        PhoneAdditionalParameters(productId = sessionClock.productId)

    override fun getFlowName() = "SUPPLEMENTARY_LOGIN"

    /**
     * isChestSession is ignored, so both kinds of session receive the same blacklist result.
     */
    override fun getBlacklistedResult(isChestSession: Boolean): ChatProcessor.ChatResult {
        return LoginMessages.showBlacklisted(this, 8)
    }

    override fun getScopeExpiredResult(): ChatProcessor.ChatResult {
        return LoginMessages.scopeExpiredDefault(this)
    }

    /**
     * Only records the token and hides the spinner, then returns a default ChatResult.
     */
    override suspend fun onPhoneTokenReceived(firebaseToken: String): ChatProcessor.ChatResult {
        verifyPhoneToken = firebaseToken
        loadingListener?.hide()
        return ChatProcessor.ChatResult()
    }

    override suspend fun getResendMessages(): List<ChatMessage> {
        return LoginMessages.resendCodeMessages(this)
    }

    override suspend fun processAnswer(
        action: InputAction,
        source: ChatActionSource
    ): ChatProcessor.ChatResult {
        return when (action) {
            is InputAction.ButtonItem -> {
                // Both steps of group 1 use the id card_details_btn, so the pressed button is told
                // apart by its style. A primary Continue or Retry press yields a default result,
                // while the secondary support button jumps to group 9, the empty step.
                when (action.id) {
                    "card_details_btn" -> {
                        val labelData = source.value as InputAction.ButtonItem.ButtonLabel
                        if (labelData.style == InputAction.ButtonItem.ButtonStyle.PRIMARY) {
                            ChatResult()
                        } else {
                            ChatResult(nextStep = StepIndex(9))
                        }
                    }
                    "button_failed" -> {
                        // Sent by the Finish button of group 10, which is where the card-check
                        // blocking branches land.
                        ChatResult(nextStep = StepIndex(payload = LoginDestination.CANCEL))
                    }
                    else -> ChatResult()
                }
            }

            is InputAction.EnterCardDetails -> {
                cardDetailsResult(source)
            }
            is InputAction.CreatePasscode -> {
                // The passcode is only held here; nothing is submitted until the password answer
                // arrives.
                passcode = source.value as String
                ChatResult(messages = listOf(passcodeMessage(5)))
            }
            is InputAction.CreatePassword -> {
                createPasswordResult(source)
            }
            else -> {
                super.processAnswer(action, source)
            }
        }
    }

    /**
     * Exchanges the card fields plus the phone token for a card token. On failure the AttemptLimit
     * kind picks the outcome. Disabled retries in group 1, and Manual ends as an expired scope.
     * Unlimited, Blocked and LimitOfAttemptsTimed show a block message and jump to group 10
     * (Finish, which cancels). Exhausted shows ban and support lines and jumps to group 8,
     * customer support. Any other kind reports a fraudulent card and returns to group 1, step 1.
     */
    private suspend fun cardDetailsResult(source: ChatActionSource): ChatProcessor.ChatResult {
        val cardDetails = source.value as CardDetails
        return when (
            val result = verifyPhoneUseCase.exchange(
                cardDetails.last4Digits,
                cardDetails.expiryDate,
                cardDetails.cvv,
                verifyPhoneToken
            )
        ) {
            is Result.Success -> {
                verifyCardToken = result.value
                ChatProcessor.ChatResult()
            }
            is Result.Failure -> {
                // Cleared before the branch is chosen, so every failure path starts from an
                // emptied store.
                store.clear()
                when (val attemptLimit = result.error) {
                    is AttemptLimit.Disabled -> {
                        cardDetailsError = true
                        // The flag was set on the line above, so the index resolves to
                        // StepIndex(1, 1): the retry step that has both the Retry and the support
                        // buttons.
                        textResult(
                            context.getString(R.string.additional_cardholders_login_card_details_error),
                            true,
                            StepIndex(1, if (cardDetailsError) 1 else 0)
                        )
                    }
                    is AttemptLimit.Manual -> LoginMessages.scopeExpiredDefault(this)
                    is AttemptLimit.Unlimited -> {
                        messagesResult(
                            listOf(context.getString(R.string.reset_passcode_cvv_block_24_hours)),
                            true,
                            StepIndex(10)
                        )
                    }
                    is AttemptLimit.Blocked -> {
                        messagesResult(
                            listOf(context.getString(R.string.reset_passcode_cvv_block_7_days)),
                            true,
                            StepIndex(10)
                        )
                    }
                    is AttemptLimit.LimitOfAttemptsTimed -> {
                        // The timed block message is filled with the limit duration as rendered by
                        // timeFormatter.
                        messagesResult(
                            listOf(
                                String.format(
                                    context.getString(R.string.reset_passcode_cvv_cvv_limit_timed),
                                    timeFormatter.formatDuration(attemptLimit.limitDuration)
                                )
                            ),
                            true,
                            StepIndex(10)
                        )
                    }
                    is AttemptLimit.Exhausted -> {
                        messagesResult(
                            listOf(
                                context.getString(R.string.reset_passcode_cvv_cvv_permanent_ban),
                                String.format(
                                    context.getString(R.string.reset_passcode_cvv_cvv_permanent_ban_support),
                                    context.getString(R.string.contact_support_phone_number)
                                ),
                                context.getString(R.string.contact_support_default_opening_hours)
                            ),
                            true,
                            StepIndex(8)
                        )
                    }
                    else -> {
                        messagesResult(
                            listOf(context.getString(R.string.reset_passcode_fraudulent_card_used)),
                            true,
                            StepIndex(1, 1)
                        )
                    }
                }
            }
        }
    }

    override fun createMessage(action: InputAction, source: ChatActionSource): ChatMessage? {
        return when (action) {
            is InputAction.EnterCardDetails -> {
                // The echoed text is built from the last four digits and the expiry date only; the
                // CVV is left out of the chat transcript.
                val cardDetails = source.value as CardDetails
                val text = String.format(
                    context.getString(R.string.card_details_answer),
                    cardDetails.last4Digits,
                    cardDetails.expiryDate
                )

                outgoingText(
                    text = text
                )
            }
            else -> super.createMessage(action, source)
        }
    }

    override suspend fun processBack(source: ChatActionSource): ChatProcessor.ChatResult {
        return ChatProcessor.ChatResult()
    }

    /**
     * Submits the passcode, password and card token together. It then routes to PENDING_AGREEMENT
     * when agreements are pending, and to HOME otherwise.
     */
    private suspend fun createPasswordResult(source: ChatActionSource): ChatProcessor.ChatResult {
        loadingListener?.show()
        try {
            val result = source.value as String
            cardVerifier.verifyCard(passcode, result, verifyCardToken)
            return ChatProcessor.ChatResult(
                messages = listOf(passcodeMessage(8)),
                nextStep = StepIndex(payload = if (agreementRepository.pendingAgreements()) LoginDestination.PENDING_AGREEMENT else LoginDestination.HOME)
            )
        } finally {
            // Runs on success and also when verifyCard or the agreement check throws, so the
            // spinner shown above is not left visible.
            loadingListener?.hide()
        }
    }
}
