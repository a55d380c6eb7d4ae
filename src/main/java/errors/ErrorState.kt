package errors

/** Why a CVV check on the view-PIN screen failed. */
enum class ErrorState {
    Generic,
    Network,
    Invalid,
    Rejected,
    Blocked,
    Unauthorized
}
