package datasource

import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import store.RecentSearchItem
import store.Store

/**
 * The stored credit cards.
 */
interface CreditCardRepository : Store<CreditCard, Long> {
    fun getCards(banners: List<RecentSearchItem>): List<CreditCard> = findAll(banners)

    /** The stored cards once there are any: an empty store means they are not loaded yet (a customer has a card). */
    fun getCardsFlow(banners: List<RecentSearchItem>): Flow<List<CreditCard>> = observeAll(banners).filter { it.isNotEmpty() }
}
