package app.account.model

/** Whether the manage-cards screen offers adding an additional cardholder, and if not, why. */
enum class AddCardholderState {
    HIDDEN,
    NO_LIMITS,
    MAX_ACH_ADDED,
    PCH_CHANGED_INFO_RECENTLY,
}
