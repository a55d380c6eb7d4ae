package app.auth3

import app.account.model.ConfirmPhoneVerification

/**
 * Checks the one-time code sent to the phone number.
 */
interface PhoneVerificationRepository {
    suspend fun verifyPhoneCode(request: ConfirmPhoneVerification): Token4Scope
}
