package app.auth3

import app.account.model.PhoneVerificationRequest
import app.auth.keycloak.TokenForScope
import app.auth.model.InitialLoginCompleteResponse
import app.auth.model.InitialLoginVerifyPhoneCompleteRequest
import app.auth.model.InitialLoginVerifyPhoneRequest
import kotlinx.coroutines.flow.Flow

/**
 * The first sign-in on a device: a one-time code to the phone number, then its check, which gives
 * the session token.
 */
interface InitialLoginPhoneRepository {
    suspend fun loginWithPhoneAuth(request: PhoneVerificationRequest): TokenForScope

    fun verifyPhoneAuthInitFlow(request: InitialLoginVerifyPhoneRequest): Flow<TokenForScope>

    fun verifyPhoneCompleteFlow(request: InitialLoginVerifyPhoneCompleteRequest): Flow<InitialLoginCompleteResponse>
}
