package passcode

/** Why setting a new passcode failed. */
enum class PasscodeError {
    TOKEN_4_SCOPE_EXPIRED,
    RESET_FAILED
}
