/*
 * Adapts a flow of nullable agreements into a flow of statuses by wrapping the downstream
 * collector, so each upstream value is mapped and re-emitted in order.
 */
package app.auth.flow

import agreement.Agreement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateMappingFlow(
    private val upstream: Flow<Agreement?>,

    ) : Flow<Agreement.Status2> {


    override suspend fun collect(collector: FlowCollector<Agreement.Status2>) {

        upstream.collect(
            StateCollector(
                collector,
            )
        )
    }

    private class StateCollector(
        private val collector: FlowCollector<Agreement.Status2>,
    ) : FlowCollector<Agreement?> {

        override suspend fun emit(value: Agreement?) {
            // A null agreement and an agreement with a null statusType both map to ACTIVE.
            val status = if (value?.statusType == null) {
                Agreement.Status2.ACTIVE
            } else {
                value.statusType
            }
            collector.emit(status)
        }
    }
}
