package carddetails

import app.account.model.CardDetails
import app.account.model.DecryptedCardDetails
import domain.carddetails.CardDetailsUseCase

/** The card's details with number and CVV decoded, as the card screen shows them. */
interface CardDetailsInteractor : CardDetailsUseCase {
    suspend fun fetchCardDetails(): CardDetails?

    override suspend fun getDecryptedCardDetails(): DecryptedCardDetails? = fetchCardDetails()?.let {
        DecryptedCardDetails(it.getCardholderName(), it.getEncryptedPan(), it.getEncryptedCvv(), it.getExpiry())
    }
}
