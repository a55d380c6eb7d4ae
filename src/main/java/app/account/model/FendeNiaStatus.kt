package app.account.model

/** Whether the customer may report a card lost or stolen now. */
enum class FendeNiaStatus {
    NO_LIMITS,
    LIMITED_FOR_SEVEN_DAYS,
}
