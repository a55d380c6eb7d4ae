package card.animation

/** How a card face is drawn: see CreditCardView.setupCreditCardDetails. */
enum class CardVisualState {
    ACTIVE,
    DEACTIVATED,
    INDETERMINATE,
    EMPTY,
}
