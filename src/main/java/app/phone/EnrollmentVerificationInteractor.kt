/*
 * Specialises the shared phone verification flow for enrollment by changing only how failures from
 * confirming a code are mapped. One API error code becomes a pending-enrollment result with no
 * payload. Every other exception goes to the base mapping, which may start a new verification.
 */
package app.phone

import app.account.model.PhoneAdditionalParameters
import app.auth3.PhoneVerificationApi
import app.error.EnrollmentVerifier
import jaja.co.uk.domain.api.exceptions.APIException
import otp.OtpResult
import store.Store
import customer.Customer

class EnrollmentVerificationInteractor(
    api: PhoneVerificationApi,
    store: Store<Customer, Long>
) : PhoneVerificationInteractorImpl(api, store), EnrollmentVerifier {

    override suspend fun mapException(
        phoneNumber: String,
        purpose: String,
        e: Exception,
        additionalParameters: PhoneAdditionalParameters?
    ): OtpResult {
        return when {
            // API error code 10112 marks a number whose enrollment is still pending
            e is APIException && e.code == "10112" ->
                OtpResult(OtpResult.Reason.PENDING_ENROLLMENT, null)
            else ->
                super.mapException(phoneNumber, purpose, e, additionalParameters)
        }

    }
}
