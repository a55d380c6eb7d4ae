/*
 * Emits true whenever the observed card list is non-empty, and false when empty.
 */
package app.card2

import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EditableCardsPresentFlow(
    private val source: Flow<List<CreditCard>>
) : Flow<Boolean> by (source.map { it.isNotEmpty() }) {
}
