package app.auth3

import app.account.model.ConfirmPhoneVerification
import app.account.model.PhoneVerificationRequest
import app.auth.keycloak.TokenForScope

/**
 * A phone one-time-code check: [requestVerification] sends a code to the phone and gives the
 * token of the action; [confirmVerification] checks the code and gives the scope token.
 */
interface PhoneVerificationApi {
    suspend fun requestVerification(request: PhoneVerificationRequest): TokenForScope

    suspend fun confirmVerification(confirmation: ConfirmPhoneVerification): String
}
