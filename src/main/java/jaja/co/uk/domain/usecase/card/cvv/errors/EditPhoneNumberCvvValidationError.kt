package jaja.co.uk.domain.usecase.card.cvv.errors

/**
 * Why the card security check of the phone-number change failed; the check's screen returns it to
 * the chat as its "error" extra.
 */
enum class EditPhoneNumberCvvValidationError {
    LIMIT_OF_ATTEMPTS_FIRST,
    LIMIT_OF_ATTEMPTS_SECOND,
    LIMIT_OF_ATTEMPTS_PERMANENT_LOCK,
    INCORRECT_INFORMATION,
    TOKEN_4_SCOPE_EXPIRED,
    VALIDATION_FAILED,
}
