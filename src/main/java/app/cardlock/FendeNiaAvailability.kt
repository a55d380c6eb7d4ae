package app.cardlock

/** What the card tab offers for a lost or stolen card; handed to the report screen as an extra. */
enum class FendeNiaAvailability {
    AVAILABLE,
    LIMITED_FOR_SEVEN_DAYS,
    PERMANENT_LOCK,
}
