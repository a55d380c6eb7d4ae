package app.card

/** What the card tab offers for the primary card: activate it, reorder it, wait for it, or nothing. */
enum class CardActivationState {
    ACTIVATE_CARD,
    REORDER_CARD,
    ISSUED_CARD,
    EMPTY,
    ACCOUNT_BLOCKED,
}
