package app.auth3

import jaja.co.uk.domain.entity.RepaymentCard

/**
 * The debit cards saved for repaying an account, and payments made with them. The API
 * implementation (app.api.impl.RepaymentCardsAPIImpl) provides the back-end calls; the repayment
 * interactor calls the short names with the card's id as RepaymentCard holds it (digits).
 */
interface CardRepository {
    suspend fun fetchCards(accountId: Long): List<RepaymentCard>

    /** The page where the customer confirms the payment with the card's CVV. */
    suspend fun submitUrl(accountId: Long, cardId: Long, amount: Double): String

    /** The secure page where a new repayment card is added. */
    suspend fun newCardUrl(accountId: Long): String

    suspend fun deleteCard(accountId: Long, cardId: Long)

    suspend fun getCards(accountId: Long): List<RepaymentCard> = fetchCards(accountId)

    suspend fun pay(accountId: Long, cardId: String, amount: Double): String = submitUrl(accountId, cardId.toLong(), amount)

    suspend fun getReference(accountId: Long): String = newCardUrl(accountId)

    suspend fun cancel(accountId: Long, cardId: String) = deleteCard(accountId, cardId.toLong())
}

typealias RepaymentCardsRepository = CardRepository
