/*
 * Fetches the current credit card's details and decodes the number and CVV with a key from the key
 * provider. The card source is asked first, and if it has no card the method returns null before
 * the key provider or gateway is called. The holder name and expiry date from the gateway are
 * copied across unchanged.
 */
package interactor

import app.auth3.CardGateway
import carddetails.CardDetailsInteractor
import app.account.model.CardDetails
import cards.CreditCardSource
import decoding.CardFieldDecoder
import keys.KeyProvider

class CardDetailsInteractorImpl(
        val cardGateway: CardGateway,
        val decoder: CardFieldDecoder,
        val keyProvider: KeyProvider,
        val creditCardSource: CreditCardSource
) : CardDetailsInteractor {

    override suspend fun fetchCardDetails(): CardDetails? {
        val card = creditCardSource.getCreditCard() ?: return null
        val key = keyProvider.getKey().toString()
        val details = cardGateway.getCardDetails(card.id)
        return CardDetails(
                details.holderName,
                decoder.decode(key, details.number),
                // "XXX" is passed through without decoding
                if (details.cvv != "XXX") decoder.decode(key, details.cvv) else "XXX",
                details.expiryDate
        )
    }
}
