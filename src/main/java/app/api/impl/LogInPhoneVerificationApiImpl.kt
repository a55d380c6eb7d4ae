/*
 * Adapts OnboardingAuthApi calls to three phone-verification interfaces, wrapping each call in the
 * dispatcher's execute. The suspend pair starts and completes a verification, and two aliases
 * forward to that pair. The V2 pair returns cold flows that reach the API only when collected.
 */
package app.api.impl

import app.account.model.ConfirmPhoneVerification
import app.account.model.PhoneVerificationRequest
import app.auth.keycloak.TokenForScope
import app.auth.model.InitialLoginVerifyPhoneCompleteRequest
import app.auth.model.InitialLoginVerifyPhoneRequest
import app.auth3.InitialLoginPhoneRepository
import app.auth3.Token4Scope
import app.auth3.PhoneVerificationRepository
import app.auth3.PhoneVerificationApi
import dispatch.AsyncRunner
import app.network.service.OnboardingAuthApi
import kotlinx.coroutines.flow.flow

class LogInPhoneVerificationApiImpl(
    private val api: OnboardingAuthApi,
    val dispatcher: AsyncRunner
) : InitialLoginPhoneRepository, PhoneVerificationRepository, PhoneVerificationApi {
    override suspend fun loginWithPhoneAuth(request: PhoneVerificationRequest) =
        dispatcher.execute { api.initPhoneAuth(request) }

    override suspend fun verifyPhoneCode(request: ConfirmPhoneVerification): Token4Scope =
        dispatcher.execute { api.completePhoneVerification(request) }

    /**
     * Alias of loginWithPhoneAuth, so both interfaces share one request path.
     */
    override suspend fun requestVerification(request: PhoneVerificationRequest) = loginWithPhoneAuth(request)

    /**
     * Unlike verifyPhoneCode, this returns only the token4Scope field of the response, not the
     * whole Token4Scope object.
     */
    override suspend fun confirmVerification(confirmation: ConfirmPhoneVerification) =
        verifyPhoneCode(confirmation).token4Scope

    /**
     * Nothing is sent until the flow is collected; each collection repeats the request and emits a
     * single value.
     */
    override fun verifyPhoneAuthInitFlow(request: InitialLoginVerifyPhoneRequest) =
        flow {
            emit(dispatcher.execute { api.initPhoneAuthV2(request) })
        }

    /**
     * Same shape as the init flow: one emission per collection, with the request re-sent each
     * time.
     */
    override fun verifyPhoneCompleteFlow(request: InitialLoginVerifyPhoneCompleteRequest) =
        flow {
            emit(dispatcher.execute { api.completePhoneVerificationV2(request) })
        }
}
