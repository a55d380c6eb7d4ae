package card.animation

/** The side of the virtual card that faces the customer. */
enum class CardSide {
    FRONT,
    BACK,
}
