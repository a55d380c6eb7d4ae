/*
 * Lists stored credit cards once or as a flow, passing the given items unchanged to findAll and
 * observeAll.
 */
package datasource

import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import store.RecentSearchItem
import store.Store

/**
 * The stored credit cards.
 */
interface CreditCardRepository : Store<CreditCard, Long> {
    fun getCards(banners: List<RecentSearchItem>): List<CreditCard> = findAll(banners)

    fun getCardsFlow(banners: List<RecentSearchItem>): Flow<List<CreditCard>> = observeAll(banners)
}
