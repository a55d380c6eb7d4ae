/*
 * Turns a flow of card lists into a flow of booleans. Each upstream list passes through the nested
 * collector, which emits exactly one value for it.
 */
package app.cards.replacement

import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReplacementAvailabilityFlow(
    private val upstream: Flow<MutableList<CreditCard>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(collector = ReplacementAvailabilityCollector(collector))
    }

    class ReplacementAvailabilityCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<MutableList<CreditCard>> {

        override suspend fun emit(value: MutableList<CreditCard>) {
            val primaryCards = value.filter { it.isPrimary }
            val isInactive = primaryCards.any { it.isInactive }
            val isActive = primaryCards.count { it.isActive || it.isDeactivated }
            // This is true only when there is at least one primary card and the primaries are not
            // all stuck inactive. For example, primaries [inactive] give false, [inactive, active]
            // give true, and an empty list of primaries gives false.
            collector.emit(primaryCards.isNotEmpty() && !(isInactive && isActive == 0))
        }
    }
}
