package app.error

import app.account.model.PhoneAdditionalParameters
import app.auth.keycloak.TokenForScope
import app.result.Result
import otp.OtpResult

/**
 * Sends a one-time code to a phone number and checks it. The chats get it under the name of their
 * flow's binding (PaymentConfigStore, PaymentConfigProvider, BaseActivity).
 */
interface PhoneVerifier {
    /** True when the number is already the stored customer's. */
    suspend fun isPhoneNumberLinked(phoneNumber: String): Boolean

    suspend fun startVerification(
        phoneNumber: String,
        purpose: String,
        additionalParameters: PhoneAdditionalParameters?
    ): Result<OtpResult, TokenForScope>

    /** On success, the scope token that the flow's next call carries. */
    suspend fun sendVerificationCode(
        phoneNumber: String,
        purpose: String,
        otp: String,
        token: TokenForScope,
        additionalParameters: PhoneAdditionalParameters?
    ): Result<OtpResult, String>
}
