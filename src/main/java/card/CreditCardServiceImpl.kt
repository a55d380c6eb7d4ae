/*
 * Reads cards from CreditCardRepository and chooses which primary card to use. pickCard holds the
 * shared rule, and fetchDefaultCard applies it to a single fetch. getCardFlow applies the same
 * rule to every list that the repository flow emits, through PrimaryCardLiveFlow.
 */
package card

import app.card.validation.CardRepository
import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import repository.CreditCardRepository

class CreditCardServiceImpl(private val cardRepository: CreditCardRepository) : CardRepository {
    /**
     * Considers only inactive primary cards and returns the most recently created one, or null.
     */
    override suspend fun fetchSelectedCard() = cardRepository.getCards(
        banners = emptyList()
    ).filter { it.isPrimary }.sortedWith(CardCreatedComparator())
        .lastOrNull { it.isInactive }

    /**
     * Keeps the repository order, and filterTo collects the primary cards straight into a new
     * ArrayList.
     */
    override suspend fun fetchCardSerializable(): ArrayList<CreditCard> {
        val list = cardRepository.getCards(
            banners = emptyList()
        ).filterTo(ArrayList()) { it.isPrimary }
        return list
    }

    override fun pickCard(cards: List<CreditCard>): CreditCard? {
        val cardFilterPrimary = cards.filter { it.isPrimary }
        // The order of preference is: the active card with the latest activationTs, then the
        // deactivated card with the latest issuerStatusUpdateTs, then the inactive card created
        // last. Each step sorts ascending and takes the last match. Because sortedWith is stable,
        // a tie goes to the later card in the input.
        return cardFilterPrimary.sortedWith(ActivationTsComparator()).lastOrNull { it.isActive }
            ?: cardFilterPrimary.sortedWith(IssuerStatusUpdateTsComparator())
                .lastOrNull { it.isDeactivated } ?: cardFilterPrimary
                .sortedWith(InactiveCardCreatedComparator()).lastOrNull { it.isInactive }
    }

    override suspend fun fetchDefaultCard(): CreditCard? {
        return pickCard(cardRepository.getCards(banners = emptyList()))
    }

    /**
     * A composite flow that can only emit the most important credit card. It can be:
     * - an active card
     * - a deactivated card
     * - an inactive card.
     * If no card meets these requirements, null is emitted.
     */
    override fun getCardFlow(): Flow<CreditCard?> {
        return cardRepository.getCardsFlow(banners = emptyList())
            .let { PrimaryCardLiveFlow(it, this) }
    }

    override suspend fun fetchCardCount(): Long {
        // Throws when pickCard finds no card; otherwise it returns the chosen card's id.
        val creditCard = fetchDefaultCard() ?: throw Exception("Primary card not found")
        return creditCard.id
    }


    /**
     * All four comparators sort ascending with compareValues, which places a null timestamp before
     * any value, so such a card is picked last.
     */
    class CardCreatedComparator : Comparator<CreditCard> {
        override fun compare(o1: CreditCard, o2: CreditCard): Int {
            return compareValues(o1.cardCreated, o2.cardCreated)
        }
    }

    class InactiveCardCreatedComparator : Comparator<CreditCard> {
        override fun compare(o1: CreditCard, o2: CreditCard): Int {
            return compareValues(o1.cardCreated, o2.cardCreated)
        }
    }

    class IssuerStatusUpdateTsComparator : Comparator<CreditCard> {
        override fun compare(o1: CreditCard, o2: CreditCard): Int {
            return compareValues(o1.issuerStatusUpdateTs, o2.issuerStatusUpdateTs)
        }
    }

    class ActivationTsComparator : Comparator<CreditCard> {
        override fun compare(o1: CreditCard, o2: CreditCard): Int {
            return compareValues(o1.activationTs, o2.activationTs)
        }
    }
}
