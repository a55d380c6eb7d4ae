/*
 * Offers card listing, payment, reference lookup and card cancellation. Each forwards to the card
 * repository together with a timestamp looked up anew for the "Credit Card agreement" on every
 * call.
 */
package usecase.repayment.impl

import app.auth3.CardRepository
import app.domain.flows.RepaymentService
import app.session.LongFetcher
import jaja.co.uk.domain.entity.RepaymentCard

class RepaymentCardsInteractor(
    private val repository: CardRepository,
    private val agreements: LongFetcher,
) : RepaymentService {

    override suspend fun getCards(): List<RepaymentCard> =
        repository.getCards(agreements.fetchTimestamp("Credit Card agreement"))

    /**
     * Only the card's repaymentCardId and the amount are passed on, and the returned String comes
     * straight from the repository.
     */
    override suspend fun pay(card: RepaymentCard, amount: Double): String =
        repository.pay(agreements.fetchTimestamp("Credit Card agreement"), card.repaymentCardId, amount)

    override suspend fun getReference(): String =
        repository.getReference(agreements.fetchTimestamp("Credit Card agreement"))

    override suspend fun cancel(card: RepaymentCard) {
        repository.cancel(agreements.fetchTimestamp("Credit Card agreement"), card.repaymentCardId)
    }
}
