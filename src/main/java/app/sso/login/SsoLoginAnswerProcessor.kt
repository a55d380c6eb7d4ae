/*
 * Drives the SSO login chat. A submitted passcode result stores the returned authorization and, on
 * success, saves it and picks the post-login screen. A passcode button requests the next step with
 * the phone number. Other actions, messages and errors go to the ChatScope base, with
 * session-expired and blacklisted cases mapped to login messages.
 */
package app.sso.login

import android.content.Context
import app.auth2.AuthorizationStore
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import app.auth2.AuthRequestParams
import app.error.PaymentConfigStore
import login.LoginDestination as LoginScreen
import agreement.cardactivity.AgreementStateInteractor
import auth.messages.LoginMessages
import chat.otp.ChatCallbacks
import otp.OtpResult
import otp.OtpResult.Reason as ErrorType
import jaja.co.uk.domain.entity.Authorization
import chatflow.ChatScope

class SsoLoginAnswerProcessor(
    context: Context,
    paymentConfigStore: PaymentConfigStore,
    chatCallbacks: ChatCallbacks,
    repository: AccountRepository,
    private val loginSessionUseCase: AuthorizationStore,
    private val agreementStateInteractor: AgreementStateInteractor,
) :
    ChatScope(context, paymentConfigStore, chatCallbacks, repository) {

    override fun getFlowName() = "AUTHENTICATE"

    /**
     * Set only in processPasscodeResult; calling completeLogin directly before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authorization: Authorization

    /**
     * Only a button with id passcode_button yields a next step, whose payload pairs the phone
     * number with AuthRequestParams.EXTENDED; any other button gives an empty result.
     */
    override suspend fun processAnswer(
        action: ChatAction,
        source: ChatActionSource,
    ): ChatResult {
        return when {
            action is ChatAction.SubmitAnswer -> processPasscodeResult(source)
            action is ChatAction.ButtonItem -> if (action.id == "passcode_button") {
                ChatResult(
                    nextStep = StepIndex(
                        payload = Pair(
                            phoneNumber, AuthRequestParams.EXTENDED
                        )
                    )
                )
            } else {
                ChatResult()
            }

            else -> super.processAnswer(action, source)
        }
    }

    override suspend fun getResendMessages(): List<ChatMessage> {
        return LoginMessages.resendCodeMessages(this)
    }

    /**
     * A phone token completes login only after a passcode result has stored an authorization;
     * before that it returns an empty ChatResult.
     */
    override suspend fun onPhoneTokenReceived(token: String): ChatResult {
        if (!::authorization.isInitialized) return ChatResult()
        return ChatResult(nextStep = StepIndex(payload = completeLogin()))
    }

    // Stores the authorization and picks the screen to open after login
    suspend fun completeLogin(): LoginScreen {
        // Saving comes first, so the authorization is stored whichever screen is returned.
        loginSessionUseCase.save(authorization)
        loadingListener?.hide()
        val loginNavigation = if (agreementStateInteractor.pendingAgreements()) {
            LoginScreen.PENDING_AGREEMENT
        } else {
            LoginScreen.HOME
        }

        return loginNavigation
    }

    /**
     * The payload is read as a success flag and an authorization. The authorization is stored even
     * when the flag is false, so a later phone token can still complete login. A null payload
     * hides loading and shows the blacklisted message with argument 4.
     */
    private suspend fun processPasscodeResult(result: ChatActionSource): ChatResult {
        return result.payload?.let {
            val (success, authorization) = it as Pair<Boolean, Authorization>
            this.authorization = authorization

            if (success) {
                // Success jumps to step index 3 with the chosen screen as payload.
                ChatResult(nextStep = StepIndex(stepIndex = 3, payload = completeLogin()))
            } else {
                emitResult(ChatResult())
            }
        } ?: run {
            loadingListener?.hide()
            LoginMessages.showBlacklisted(this, 4)
        }
    }

    override fun createMessage(action: ChatAction, source: ChatActionSource): ChatMessage? {
        return when (action) {
            is ChatAction.PhoneConfirmAction -> confirmPhoneMessage(source)
            is ChatAction.SubmitAnswer -> {
                // SubmitAnswer always shows the five-digit passcode, whatever the source holds.
                passcodeMessage(5)
            }

            else -> super.createMessage(action, source)
        }
    }

    /**
     * Back always yields an empty ChatResult, whatever the source holds.
     */
    override suspend fun processBack(source: ChatActionSource): ChatResult = ChatResult()

    override fun getScopeExpiredResult(): ChatResult {
        return LoginMessages.scopeExpiredDefault(this)
    }

    /**
     * Only SESSION_EXPIRED is handled here, giving the session-expired message with argument 0;
     * other reasons use the base mapping.
     */
    override fun mapError(error: OtpResult): ChatResult {
        return if (error.reason == ErrorType.SESSION_EXPIRED) {
            LoginMessages.showSessionExpired(this, 0)
        } else {
            super.mapError(error)
        }
    }

    /**
     * Gives the same outcome as mapError: session expiry shows the session-expired message, and
     * any other reason goes through mapError.
     */
    fun onFailure(error: OtpResult): ChatResult {
        return if (error.reason == ErrorType.SESSION_EXPIRED) {
            LoginMessages.showSessionExpired(this, 0)
        } else {
            mapError(error)
        }
    }

    /**
     * The isBlocked flag is ignored, and every call shows the blacklisted message with argument 4,
     * as a null passcode payload does.
     */
    override fun getBlacklistedResult(isBlocked: Boolean): ChatResult {
        return LoginMessages.showBlacklisted(this, 4)
    }

}
