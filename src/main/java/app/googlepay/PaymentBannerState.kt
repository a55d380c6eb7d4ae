package app.googlepay

/** Whether the Google Pay prompt comes at the customer's first login or a later one. */
enum class PaymentBannerState {
    INITIAL,
    SUBSEQUENT
}
