package app.auth3

/** The card's details from the back end: the holder's name and expiry as they are, number and CVV encoded. */
interface CardGateway {
    suspend fun getCardDetails(cardId: Long): EncodedCardDetails

    class EncodedCardDetails(val holderName: String, val number: String, val cvv: String, val expiryDate: String)
}
