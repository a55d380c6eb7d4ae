package outcome

/**
 * Where the forgot-passcode chat leaves the customer: Continue logs in again with the new passcode
 * (for this phone number), Done goes on to registration.
 */
sealed class PasscodeOutcome {
    data class Continue(val phoneNumber: String) : PasscodeOutcome()

    object Done : PasscodeOutcome()
}
