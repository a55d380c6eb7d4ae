package app.googlepay.cardstatus

/**
 * What the Google Pay card-status screen shows. The screen tells the states apart by ordinal
 * (2: provisioning just completed, 3: card suspended), so the order is fixed.
 */
enum class GooglePayCardStatusUiState {
    CARD_NOT_ADDED,
    CARD_ADDED,
    CARD_ADDED_PROVISIONING_COMPLETE,
    CARD_SUSPENDED,
}
