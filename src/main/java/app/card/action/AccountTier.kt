package app.card.action

/** The customer's role on the account: NONE until the customer is known. */
enum class AccountTier {
    NONE,
    PRIMARY,
    SUPPLEMENTARY,
}
