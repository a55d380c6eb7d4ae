package card.details

import app.account.model.DecryptedCardDetails

/** Gives the primary card's number, CVV and expiry in plain form, or null when none can be had. */
interface CardDetailsSource {
    suspend fun getDecryptedCardDetails(): DecryptedCardDetails?
}
