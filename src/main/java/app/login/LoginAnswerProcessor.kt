/*
 * Runs the answer side of a login chat: each user action is echoed as a message by createMessage
 * and turned into the next step by processAnswer. A passcode login carrying a Keycloak token
 * either sends lead users to step 7 or requests a one-time code through verifyPhoneAuthInitFlow,
 * which stores the scope token and starts the timer. The code answer then goes to
 * verifyPhoneCompleteFlow, whose token becomes the Authorization that is saved before HOME or
 * PENDING_AGREEMENT is chosen. The shared lateinit fields keycloakToken and
 * tokenForInitialLoginScope must be set by the earlier steps before the code is confirmed.
 */
package app.login

import android.content.Context
import app.auth.keycloak.KeycloakToken
import app.auth.keycloak.TokenForScope
import app.auth.model.InitialLoginVerifyPhoneCompleteRequest
import app.auth.model.InitialLoginVerifyPhoneRequest
import app.auth2.AuthLookup
import app.auth2.AuthRequestParams
import app.auth2.AuthorizationStore
import app.auth2.SessionApiHolder
import app.auth2.TokenApiHolder
import app.auth2.TokenListener
import app.directdebit2.PermissionChecker
import app.chat.ChatAction as InputAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.StepIndex
import app.error.PaymentConfigProvider
import app.error.PaymentConfigStore
import app.money.PhoneNumberFormat
import app.passcode2.PasscodeSubmittedEvent
import app.passcode2.PhoneNumberEnteredEvent
import app.passcode2.ProgressHiddenEvent
import app.passcode2.ProgressShownEvent
import agreement.cardactivity.AgreementStateInteractor
import auth.messages.LoginMessages
import chat.otp.ChatCallbacks
import chat.otp.OTPAnswer
import analytics.AnalyticsTracker
import chatflow.ChatScope
import app.result.Result
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import otp.OtpResult
import app.error.ErrorMapper
import app.auth.model.InitialLoginCompleteResponse
import kotlinx.coroutines.flow.FlowCollector
import login.LoginDestination as AgreementState

/**
 * Extends ChatScope, which supplies context, callbacks, loadingListener, phoneNumber and
 * currentPhoneNumber used below; the remaining constructor values are kept for the login steps.
 */
class LoginAnswerProcessor(
    context: Context,
    featureProvider: PaymentConfigProvider,
    private val authorizationChecker: AuthorizationStore,
    private val passcodeUseCase: AgreementStateInteractor,
    private val tokenValidator: TokenListener,
    private val phoneNumberRepository: AuthLookup,
    private val leadRoleProvider: PermissionChecker,
    private val passcodeRepository: SessionApiHolder,
    private val paymentConfigStore: PaymentConfigStore,
    private val loginRepository: TokenApiHolder,
    private val eventLogger: AnalyticsTracker,
    flowNavigator: ChatCallbacks,
    accountRepository: AccountRepository
) : ChatScope(
    context,
    featureProvider,
    flowNavigator,
    accountRepository
) {
    /**
     * Optional; because it is called with ?., a failed phone lookup is reported to nobody when it
     * is unset.
     */
    var listener: LoginAnswerListener? = null

    // Set from outside this class before the initial login phone confirmation
    lateinit var tokenForInitialLoginScope: TokenForScope
    /**
     * Set only by initialPasscodeResult; confirmInitialLoginPhoneResult and mapOnFlowError read
     * it, so reaching them first throws UninitializedPropertyAccessException.
     */
    private lateinit var keycloakToken: KeycloakToken
    /**
     * Written by subsequentPasscodeResult or by mapOnFlowResult, and read by
     * resolveHomeOrAgreement, which saves it.
     */
    private lateinit var authorization: Authorization

    override fun getBlacklistedResult(retry: Boolean): ChatProcessor.ChatResult {
        return LoginMessages.showBlacklisted(this, 5)
    }

    override fun getScopeExpiredResult(): ChatProcessor.ChatResult {
        return LoginMessages.scopeExpiredDefault(this)
    }

    override suspend fun getResendMessages(): List<ChatMessage> {
        return LoginMessages.resendCodeMessages(this)
    }

    /**
     * Builds the outgoing bubble echoing the user's answer; actions not matched here fall back to
     * ChatScope.
     */
    override fun createMessage(
        action: InputAction,
        source: ChatActionSource
    ): ChatMessage? = when {
        action is InputAction.EnterPhoneAction -> {
            // echo the entered phone number, formatted for display
            val phoneText = PhoneNumberFormat.format(source.value as String, PhoneNumberFormat.Mode.UI)
            outgoingText(phoneText)
        }
        // A code answer is echoed through the inherited confirmPhoneMessage.
        action is InputAction.PhoneConfirmAction -> confirmPhoneMessage(source)
        // Both passcode login kinds share one echo.
        action is InputAction.InitialPasscodeLogin ||
                action is InputAction.PasscodeLogin -> passcodeMessage(5)
        action is InputAction.ButtonItem -> {
            when {
                // Only the not-registered buttons get their own text; other button ids use the
                // ChatScope echo.
                action.id == "user_not_registered_buttons" -> {
                    outgoingText(context.getString(R.string.login_reenter_phone_number))
                }

                else -> super.createMessage(action, source)
            }
        }
        else -> super.createMessage(action, source)
    }

    /**
     * Maps each answered action to a ChatResult; passcode, button, code-confirm and cancel actions
     * are handled here, everything else by ChatScope.
     */
    override suspend fun processAnswer(
        action: InputAction,
        source: ChatActionSource
    ): ChatProcessor.ChatResult = when {
        action is InputAction.InitialPasscodeLogin ||
                action is InputAction.PasscodeLogin -> {
            when {
                // A missing value stops the login: the loader is hidden and the blacklisted
                // message returned.
                source.value == null -> {
                    loadingListener?.hide()
                    LoginMessages.showBlacklisted(this, 5)
                }

                // A KeycloakToken value starts the code flow; a PasscodeLogin instead carries an
                // authentication pair.
                action is InputAction.InitialPasscodeLogin -> initialPasscodeResult(source)
                else -> subsequentPasscodeResult(source)
            }
        }
        action is InputAction.ButtonItem -> {
            when {
                action.id == "passcode_button" -> {
                    val buttonLabel = source.value as InputAction.ButtonItem.ButtonLabel
                    // Primary style tracks the submit event and moves on with the phone number and
                    // EXTENDED_2FA as payload; any other style picks option 1.
                    if (buttonLabel.style == InputAction.ButtonItem.ButtonStyle.PRIMARY) {
                        eventLogger.track(PasscodeSubmittedEvent())

                        ChatProcessor.ChatResult(
                            nextStep = StepIndex(
                                payload = Pair(currentPhoneNumber, AuthRequestParams.EXTENDED_2FA)
                            )
                        )
                    } else {
                        ChatProcessor.ChatResult(nextStep = StepIndex(optionIndex = 1))
                    }
                }

                action.id == "user_not_registered_buttons" -> {
                    val buttonLabel = source.value as InputAction.ButtonItem.ButtonLabel
                    // Primary goes to step 4 with ON_BOARDING as payload; any other style returns
                    // to step 0 to enter the phone again.
                    if (buttonLabel.style == InputAction.ButtonItem.ButtonStyle.PRIMARY) {
                        ChatProcessor.ChatResult(
                            nextStep = StepIndex(
                                stepIndex = 4,
                                payload = AgreementState.ON_BOARDING
                            )
                        )
                    } else {
                        ChatProcessor.ChatResult(nextStep = StepIndex(stepIndex = 0))
                    }
                }

                else -> ChatProcessor.ChatResult()
            }
        }
        // Answers to the one-time code screen, including resend requests.
        action is InputAction.PhoneConfirmAction -> confirmInitialLoginPhoneResult(source)
        action is InputAction.Cancel -> {
            // A cancel is never answered with a result: error() throws IllegalStateException with
            // this text.
            error("Something went wrong with the passcode validation")
        }
        else -> super.processAnswer(action, source)
    }

    /**
     * Here progress only produces analytics events, shown or hidden.
     */
    override fun showProgress(show: Boolean) {
        val event = if (show) ProgressShownEvent() else ProgressHiddenEvent()
        eventLogger.track(event)
    }

    override suspend fun enterPhoneNumberResult(source: ChatActionSource): ChatProcessor.ChatResult {
        val phoneNumber = source.value as String
        // Stored before the currentPhoneNumber calls below.
        this.phoneNumber = phoneNumber
        return try {
            eventLogger.track(
                PhoneNumberEnteredEvent(
                    PhoneNumberFormat.format(currentPhoneNumber, PhoneNumberFormat.Mode.INTERNAL)
                )
            )
            // A Failure aborts the chat flow and hands the phone and the failure's error to the
            // listener; any other result lets the flow continue.
            val relatedProducts = phoneNumberRepository.lookup(currentPhoneNumber)
            if (relatedProducts is Result.Failure) {
                listener?.onTokenReceived(currentPhoneNumber, relatedProducts.error)

                ChatProcessor.ChatResult(shouldAbortFlow = true)
            } else {
                ChatProcessor.ChatResult(shouldAbortFlow = false)
            }
        } catch (e: OtpResult) {
            when (e.reason) {

                OtpResult.Reason.BLACKLISTED -> {
                    LoginMessages.showBlacklisted(this, 5)
                }

                else -> throw e
            }

        }
    }

    /**
     * The cast fails with ClassCastException unless the value is an OTPAnswer; after it,
     * source.value is used as one.
     */
    private suspend fun confirmInitialLoginPhoneResult(source: ChatActionSource): ChatProcessor.ChatResult {
        source.value as OTPAnswer
        return if (source.value.shouldResend) {
            showProgress(true)

            // The resend messages are what the user sees once the new code is requested; if that
            // request fails, the error result replaces them.
            val questionKey = ChatProcessor.ChatResult(getResendMessages())

            // grab the product id and token id and validate the passcode
            val productId = keycloakToken.productId
            // Keycloak customerId is passed as tokenId, which validatePasscode sends as
            // customerId.
            val tokenId = keycloakToken.customerId

            validatePasscode(questionKey, productId, tokenId)
        } else {
            showProgress(false)

            loadingListener?.show()
            // Mixes the stored Keycloak token fields with the scope token from the code request;
            // both fields must already be set.
            val request =
                InitialLoginVerifyPhoneCompleteRequest(
                    phoneNumber = keycloakToken.preferredUsername,
                    tokenId = keycloakToken.tokenId,
                    actionReferenceId = tokenForInitialLoginScope.actionReferenceId,
                    otp = (source.value).answer,
                    token4Scope = tokenForInitialLoginScope.token4Scope
                )
            // map builds the success result and catch turns any error into one, so the timer stop
            // in onEach runs for both; first() takes that single result.
            loginRepository.api.verifyPhoneCompleteFlow(request)
                .map(mapOnFlowResult())
                .catch(mapOnFlowError())
                .onEach(mapOnFlowResultAction())
                .first()
        }
    }

    /**
     * Handles the submission of the passcode
     */
    private suspend fun initialPasscodeResult(source: ChatActionSource): ChatProcessor.ChatResult {
        // Stored for the later code confirmation and for a resend after too many attempts.
        source.value as KeycloakToken
        keycloakToken = source.value

        // True when the token's roles contain the lead role string; leads skip the code request.
        val isUserLeadRole = flowOf(keycloakToken.roles
            .contains("jaja-lead"))
            .catch {
                Logger.error("Failed to get user lead role state")
                emit(false)
            }.first()
        return if (isUserLeadRole) {
            ChatProcessor.ChatResult(nextStep = StepIndex(stepIndex = 7))
        } else {
            validatePasscode(
                ChatProcessor.ChatResult(),
                keycloakToken.productId,
                keycloakToken.customerId
            )
        }
    }

    /**
     * Requests a new one-time code for the current phone and returns the given result when the
     * request succeeds.
     */
    private suspend fun validatePasscode(
        result: ChatProcessor.ChatResult,
        productId: Int,
        tokenId: Long
    ): ChatProcessor.ChatResult {
        val request = InitialLoginVerifyPhoneRequest(
            phoneNumber = currentPhoneNumber,
            productId = productId,
            customerId = tokenId
        )
        // onEach sees the TokenForScope before map replaces it with the result, so the token is
        // stored and the timer started; catch sits after both, so any failure becomes a
        // mapSessionError result.
        return passcodeRepository.api.verifyPhoneAuthInitFlow(request)
            .onEach(sendOtpSuccessCheckAction())
            .map { result }
            .catch(handleSendOtpErrorFlow())
            .first()
    }

    /**
     * Handles a passcode login that arrives as a pair of authenticated flag and Authorization.
     */
    private suspend fun subsequentPasscodeResult(source: ChatActionSource): ChatProcessor.ChatResult {
        // The authorization is kept and its token reported to tokenValidator before the flag is
        // checked, so this happens even when the login is not authenticated.
        val (isAuthenticated, authorization) = source.value as Pair<Boolean, Authorization>
        this.authorization = authorization
        tokenValidator.onTokenReceived(authorization.token)

        return if (!isAuthenticated) {
            emitResult(ChatProcessor.ChatResult())
        } else {
            // Authenticated users go to step 4 with HOME or PENDING_AGREEMENT as payload.
            val agreementState = resolveHomeOrAgreement()
            ChatProcessor.ChatResult(nextStep = StepIndex(stepIndex = 4, payload = agreementState))
        }
    }

    override fun getFlowName(): String {
        return "AUTHENTICATE"
    }

    /**
     * Stores the authorization, clears the input and resolves whether the user
     * goes home or to the pending agreement.
     */
    private suspend fun resolveHomeOrAgreement(): AgreementState {
        // Saved before the destination is chosen, so both destinations start with a stored
        // authorization.
        authorizationChecker.save(authorization)
        loadingListener?.hide()
        // Pending agreements take priority over HOME.
        return if (passcodeUseCase.pendingAgreements()) {
            AgreementState.PENDING_AGREEMENT
        } else {
            AgreementState.HOME
        }
    }

    /**
     * Only SESSION_EXPIRED gets a login-specific message here; other reasons, such as
     * OTP_MAX_ATTEMPTS_REACHED, use ChatScope's mapping.
     */
    override fun mapError(error: OtpResult): ChatProcessor.ChatResult {
        return when (error.reason) {

            OtpResult.Reason.SESSION_EXPIRED -> LoginMessages.showSessionExpired(this, 1)

            else -> super.mapError(error)
        }
    }

    /**
     * Same rule as mapError for failures of the code request.
     */
    override fun mapSessionError(error: OtpResult): ChatProcessor.ChatResult {
        return when (error.reason) {

            OtpResult.Reason.SESSION_EXPIRED -> LoginMessages.showSessionExpired(this, 1)

            else -> super.mapSessionError(error)
        }
    }

    /**
     * Reached from mapOnFlowResult after the new Authorization is built; the step carries only the
     * chosen destination as payload.
     */
    override suspend fun onPhoneTokenReceived(otp: String): ChatProcessor.ChatResult {
        val agreementState = resolveHomeOrAgreement()
        return ChatProcessor.ChatResult(nextStep = StepIndex(payload = agreementState))
    }

    /** The code was sent: its scope token goes with the code's check. */
    private fun sendOtpSuccessCheckAction(): suspend (TokenForScope) -> Unit = { token ->
        tokenForInitialLoginScope = token
        callbacks.startTimer()
    }

    /**
     * Any failure of the code request is first mapped to a registration failure, so an expired
     * session shows the session-expired message.
     */
    private fun handleSendOtpErrorFlow(): suspend FlowCollector<ChatProcessor.ChatResult>.(Throwable) -> Unit = { e ->
        emit(mapSessionError(ErrorMapper.toRegistrationFailure(e)))
    }

    /** The code was accepted: the response's token is the session of the customer. */
    private fun mapOnFlowResult(): suspend (InitialLoginCompleteResponse) -> ChatProcessor.ChatResult = { response ->
        val token = response.token!!
        authorization = Authorization(
            Authorization.Token(token.accessToken!!, token.refreshToken!!, token.expiresIn, token.refreshExpiresIn),
            keycloakToken.customerId, phoneVerificationCompleted = true
        )
        onPhoneTokenReceived(tokenForInitialLoginScope.token4Scope)
    }

    /** A wrong code; after too many a new code is sent, and a failure of that blacklists. */
    private fun mapOnFlowError(): suspend FlowCollector<ChatProcessor.ChatResult>.(Throwable) -> Unit = { e ->
        val failure = ErrorMapper.toOtpFailure(e)
        emit(mapError(if (failure.reason != OtpResult.Reason.OTP_MAX_ATTEMPTS_REACHED) failure else
            passcodeRepository.api.verifyPhoneAuthInitFlow(
                InitialLoginVerifyPhoneRequest(currentPhoneNumber, keycloakToken.productId, keycloakToken.customerId)
            ).map { token ->
                tokenForInitialLoginScope = token
                // After too many wrong codes, a fresh code is requested and its scope token
                // replaces the old one; the reason stays OTP_MAX_ATTEMPTS_REACHED, so mapError
                // hands it to ChatScope.
                OtpResult(OtpResult.Reason.OTP_MAX_ATTEMPTS_REACHED, token)
            }.catch { emit(OtpResult(OtpResult.Reason.BLACKLISTED, null)) }.first()))
    }

    /**
     * Runs once per confirmation result, success or error, since it follows catch.
     */
    private fun mapOnFlowResultAction(): suspend (ChatProcessor.ChatResult) -> Unit = {
        callbacks.stopTimer()
    }

    /**
     * Implemented outside this class to learn of failed phone lookups.
     */
    interface LoginAnswerListener {
        /**
         * Receives the looked-up phone number and the lookup failure's error value.
         */
        fun onTokenReceived(phoneNumber: String, token: TokenForScope)
    }
}
