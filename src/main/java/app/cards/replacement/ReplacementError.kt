package app.cards.replacement

/**
 * Why ordering a replacement card failed: TSYS for the card issuer's error (API code "15"),
 * UNEXPECTED for any other API error.
 */
enum class ReplacementError {
    TSYS,
    UNEXPECTED,
}
