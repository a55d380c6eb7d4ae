/*
 * Turns a thrown error into an OtpResult that carries a failure reason and a null second value,
 * with separate mappings for the registration and OTP-entry flows. Any error that is not an
 * APIException becomes UNEXPECTED, as does any code not listed. Codes are matched as exact
 * strings.
 */
package app.error

import jaja.co.uk.domain.api.exceptions.APIException
import otp.OtpResult
import otp.OtpResult.Reason as FailureType

// Maps API error codes to failure types
object ErrorMapper {

    /**
     * Only three codes are recognised here; for example, "10104", which the OTP mapping treats as
     * WRONG_OTP, falls through to UNEXPECTED.
     */
    fun toRegistrationFailure(error: Throwable): OtpResult {

        if (error !is APIException) return OtpResult(FailureType.UNEXPECTED, null)

        when (error.code) {
            "10100" -> {
                return OtpResult(
                    FailureType.PHONE_ALREADY_REGISTERED,
                    null,
                )
            }
            "10110" -> {
                return OtpResult(FailureType.BLACKLISTED, null)
            }
            "14101" -> {
                return OtpResult(FailureType.SESSION_EXPIRED, null)
            }
            else -> {
                return OtpResult(FailureType.UNEXPECTED, null)
            }
        }
    }

    /**
     * Shares "14101" and "10110" with the registration mapping but not "10100", which yields
     * UNEXPECTED here.
     */
    fun toOtpFailure(error: Throwable): OtpResult {

        if (error !is APIException) return OtpResult(FailureType.UNEXPECTED, null)

        when (error.code) {
            "14101" -> {
                return OtpResult(FailureType.SESSION_EXPIRED, null)
            }
            "10110" -> {
                return OtpResult(FailureType.BLACKLISTED, null)
            }
            "10104" -> {
                return OtpResult(FailureType.WRONG_OTP, null)
            }
            "10103" -> {
                return OtpResult(FailureType.OTP_MAX_ATTEMPTS_REACHED, null)
            }
            "10102",
            "14100" -> {
                // Both codes map to the same reason.
                return OtpResult(FailureType.TOKEN_4_SCOPE_EXPIRED, null)
            }
            else -> {
                return OtpResult(FailureType.UNEXPECTED, null)
            }
        }
    }
}
