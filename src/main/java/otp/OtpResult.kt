package otp

/**
 * Why a phone one-time-code call failed. After too many wrong codes a new code is sent and value
 * holds its app.auth.keycloak.TokenForScope.
 */
class OtpResult(val reason: Reason, val value: Any?) : Exception(reason.name) {

    enum class Reason {
        PHONE_ALREADY_REGISTERED,
        BLACKLISTED,
        SESSION_EXPIRED,
        WRONG_OTP,
        OTP_MAX_ATTEMPTS_REACHED,
        TOKEN_4_SCOPE_EXPIRED,
        PENDING_ENROLLMENT,
        UNEXPECTED,
    }
}
