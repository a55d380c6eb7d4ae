package app.card.error

/** Why a change of the primary card's state failed. */
enum class CardInteractorError {
    NO_PRIMARY_CARD,
    CHANGE_NOT_ALLOWED,
    UNEXPECTED
}
