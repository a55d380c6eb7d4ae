/*
 * Re-emits each card list from the source after passing it through the owner's cardFilter.
 */
package app.card2

import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VisibleCardsFlow(
    private val source: Flow<List<CreditCard>>,
    private val owner: CreditCardsInteractorImpl
) : Flow<List<CreditCard>> by (source.map { owner.cardFilter.filter(it) }) {
}
