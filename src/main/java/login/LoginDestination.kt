package login

/** Where a finished log-in chat leads; the payload of its last step. */
enum class LoginDestination {
    HOME,
    PENDING_AGREEMENT,
    ON_BOARDING,
    CANCEL,
}
