package app.card.error

/** Why fetching the card PIN failed: the back end's error codes, or any other failure. */
enum class ErrorState {
    Code13100,
    Code13101,
    Code13102,
    Code13103,
    Code14101,
    Unknown
}
