package authorization

/** Why the lock screen is asked for, handed to it as the journey. */
enum class AuthorizationReason {
    REVEAL_CARD_DETAILS,
}
