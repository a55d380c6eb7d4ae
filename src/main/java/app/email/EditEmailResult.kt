package app.email

import account.ChangeEmailAction

/**
 * Why an e-mail change failed; after too many wrong codes successValue holds the verification that
 * was started again.
 */
data class EditEmailResult(
    val failureResult: VerifyFailure,
    val successValue: ChangeEmailAction?,
) {
    enum class VerifyFailure {
        EMAIL_ALREADY_REGISTERED,
        BLACKLISTED,
        TOKEN_4_SCOPE_EXPIRED,
        OTP_MAX_ATTEMPTS_REACHED,
        WRONG_OTP,
        UNEXPECTED,
    }
}
