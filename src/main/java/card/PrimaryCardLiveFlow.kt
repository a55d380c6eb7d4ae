/*
 * Turns a flow of card lists into a flow of the single card that CreditCardServiceImpl.pickCard
 * chooses, emitting null when no card qualifies. Each collect subscribes to the upstream flow
 * through a new collector. As a result, every upstream list yields exactly one downstream
 * emission, even when the value repeats.
 */
package card

import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrimaryCardLiveFlow constructor(
    private val flow: Flow<List<CreditCard>>,
    private val service: CreditCardServiceImpl
) : Flow<CreditCard?> {
    override suspend fun collect(collector: FlowCollector<CreditCard?>) {
        flow.collect(PrimaryCardCollector(collector, service))
    }

    /**
     * Maps each emitted list of cards to the card picked by [CreditCardServiceImpl.pickCard].
     */
    private class PrimaryCardCollector constructor(
        private val collector: FlowCollector<CreditCard?>,
        private val service: CreditCardServiceImpl
    ) : FlowCollector<List<CreditCard>> {
        override suspend fun emit(value: List<CreditCard>) {
            collector.emit(service.pickCard(value))
        }
    }
}
