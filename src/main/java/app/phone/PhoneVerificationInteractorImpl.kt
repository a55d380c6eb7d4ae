/*
 * Wraps a phone verification API in Result values. Starting a verification calls
 * requestVerification, confirming an OTP calls confirmVerification, and any exception becomes a
 * Failure through ErrorMapper. Confirmation failures pass through the overridable mapException, so
 * subclasses can handle chosen errors before the shared mapping. When that mapping reports that
 * the maximum number of attempts was reached, a fresh verification is requested; if that request
 * also fails, the outcome is reported as blacklisted. The customer store is only read, to compare
 * the first customer's phone number.
 */
package app.phone

import app.account.model.ConfirmPhoneVerification
import app.account.model.PhoneAdditionalParameters
import app.account.model.PhoneVerificationRequest
import app.auth.keycloak.TokenForScope
import app.auth3.PhoneVerificationApi
import app.error.ErrorMapper
import app.error.PhoneVerifier
import customer.Customer
import app.result.Result
import otp.OtpResult
import store.Store

abstract class PhoneVerificationInteractorImpl(
    private val api: PhoneVerificationApi,
    private val store: Store<Customer, Long>
) : PhoneVerifier {

    private val errorMapper = ErrorMapper

    /**
     * Returns true only when the first stored customer has exactly this number. An empty store
     * gives null, which never equals a non-null string, so the result is false.
     */
    private suspend fun checkBlacklisted(phoneNumber: String): Boolean {
        return store.getFirst()?.phoneNumber == phoneNumber
    }

    override suspend fun isPhoneNumberLinked(phoneNumber: String) =
        checkBlacklisted(phoneNumber)

    override suspend fun startVerification(
        phoneNumber: String,
        purpose: String,
        additionalParameters: PhoneAdditionalParameters?
    ) =
        initializeVerification(phoneNumber, purpose, additionalParameters)

    override suspend fun sendVerificationCode(
        phoneNumber: String,
        purpose: String,
        otp: String,
        token: TokenForScope,
        additionalParameters: PhoneAdditionalParameters?
    ) =
        submitVerificationCode(phoneNumber, purpose, otp, token, additionalParameters)

    private suspend fun submitVerificationCode(
        phoneNumber: String,
        purpose: String,
        otp: String,
        token: TokenForScope,
        additionalParameters: PhoneAdditionalParameters?
    ) =
        try {
            // The token supplies the action reference and the scope token, and the OTP and phone
            // number complete the confirmation request.
            Result.Success(
                api.confirmVerification(
                    ConfirmPhoneVerification(
                        token.actionReferenceId,
                        otp,
                        token.token4Scope,
                        phoneNumber
                    )
                )
            )
        } catch (exception: Exception) {
            Result.Failure(
                mapException(
                    phoneNumber,
                    purpose,
                    exception,
                    additionalParameters
                )
            )
        }

    protected open suspend fun mapException(
        phoneNumber: String,
        purpose: String,
        e: Exception,
        additionalParameters: PhoneAdditionalParameters?
    ): OtpResult {
        val failureResult = errorMapper.toOtpFailure(e)
        // Once the attempts are used up, a new verification is started to hand back a fresh token
        return if (failureResult.reason == OtpResult.Reason.OTP_MAX_ATTEMPTS_REACHED)
            toFailureResult(phoneNumber, purpose, additionalParameters) else failureResult
    }

    private suspend fun initializeVerification(
        phoneNumber: String,
        purpose: String,
        additionalParameters: PhoneAdditionalParameters?
    ) = try {
        Result.Success(
            api.requestVerification(PhoneVerificationRequest(phoneNumber, purpose, additionalParameters))
        )
    } catch (e: Exception) {
        // Failures to start a verification use the registration mapping, not the OTP mapping used
        // when confirming a code.
        Result.Failure(errorMapper.toRegistrationFailure(e))
    }

    /**
     * For example, a confirmation fails with max attempts and the fresh request succeeds: the
     * caller gets OTP_MAX_ATTEMPTS_REACHED carrying the new response. If the fresh request fails
     * instead, its error is dropped and BLACKLISTED is returned.
     */
    private suspend fun toFailureResult(
        phoneNumber: String,
        purpose: String,
        additionalParameters: PhoneAdditionalParameters?
    ) =
        when (val result =
            initializeVerification(phoneNumber, purpose, additionalParameters)) {
            is Result.Success -> OtpResult(
                reason = OtpResult.Reason.OTP_MAX_ATTEMPTS_REACHED,
                result.value
            )
            is Result.Failure -> OtpResult(OtpResult.Reason.BLACKLISTED, null)
        }
}
