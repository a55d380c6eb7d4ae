package app.auth3

import app.account.model.PhoneVerificationRequest
import app.api.impl.RegistrationApiImpl
import cardholder.IsAdditionalCardholder

/**
 * Registration of an additional cardholder: whether a phone number belongs to one, and completing
 * the registration with the passcode.
 */
interface ChatUserService {
    suspend fun completeRegistration(passcode: String, password: String, token4Scope: String): RegistrationApiImpl.CompleteRegistrationResponse

    suspend fun submitForm(request: PhoneVerificationRequest): IsAdditionalCardholder
}
