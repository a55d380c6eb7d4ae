/*
 * Orders a card list for display. Primary cards are sorted by creation time. The newest active
 * card comes first, then the inactive cards in creation order, then the newest deactivated card
 * only when no card is active, and finally the non-primary cards in their input order.
 */
package card

import app.card.validation.CardFilter
import jaja.co.uk.domain.entity.CreditCard

class CreditCardFilterImpl : CardFilter {
    override fun filter(cards: List<CreditCard>): ArrayList<CreditCard> {
        val cardFilterPrimary: List<CreditCard> =
            cards.sortedWith(CreditCardServiceImpl.CardCreatedComparator())
                .filter { it.isPrimary }

        // lastOrNull over the ascending sort picks the most recently created match.
        val activeCard: CreditCard? = cardFilterPrimary.lastOrNull { it.isActive }

        val deactivatedCard: CreditCard? = cardFilterPrimary.lastOrNull { it.isDeactivated }

        val inactiveCards: List<CreditCard> =
            cardFilterPrimary.filter { it.isInactive }

        // Active card first, then inactive ones; the deactivated card only when no card is active; non-primary cards last
        val orderedCards = arrayListOf<CreditCard>()
        activeCard?.also { orderedCards.add(it) }
        orderedCards.addAll(inactiveCards)
        if (activeCard == null) deactivatedCard?.also { orderedCards.add(it) }
        orderedCards.addAll(cards.filter { !it.isPrimary })

        return orderedCards
    }
}
