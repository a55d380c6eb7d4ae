/*
 * Connects the card API to the local card repository. refresh fetches a timestamp, loads the cards
 * for it and inserts them, and the getters wrap the repository's observed cards in derived flows.
 */
package app.card2

import app.auth3.CardApi
import app.card.CardRepository as CreditCardsInteractor
import app.card.validation.CardRepository
import app.card.validation.CardFilter
import app.session.LongFetcher
import repository.CreditCardRepository

class CreditCardsInteractorImpl(
    private val cardApi: CardApi,
    private val cardRepository: CreditCardRepository,
    private val agreementService: LongFetcher,
    private val cardFilterSource: CardRepository,
    val cardFilter: CardFilter
) : CreditCardsInteractor {

    override suspend fun refresh() {
        cardRepository.insertAll(agreementService.fetchTimestamp("Credit Card agreement")
            .let { cardApi.fetchCards(it) })
    }

    /**
     * Passes this instance so each emission is filtered through the public cardFilter.
     */
    override fun getPreferences() = VisibleCardsFlow(cardRepository.observeAll(emptyList()), this)

    override fun getStore() = EditableCardsPresentFlow(cardRepository.observeAll(emptyList()))

    override fun observeCards() = cardFilterSource.cardFlow

}
