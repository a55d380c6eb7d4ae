/*
 * Maps a flow of possibly absent agreements to a flow of their parameter lists. An empty list is
 * emitted whenever the agreement or its parameter list is null, so collectors never receive null.
 */
package agreement2

import agreement.Agreement
import agreement.AgreementParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AgreementsFlow(val upstream: Flow<Agreement?>) : Flow<List<AgreementParam>> {
    override suspend fun collect(collector: FlowCollector<List<AgreementParam>>) =
        upstream.collect(Collector(collector))

    class Collector(private val downstream: FlowCollector<List<AgreementParam>>) :
        FlowCollector<Agreement?> {
        override suspend fun emit(value: Agreement?) {
            downstream.emit(value?.agreementParams ?: mutableListOf())
        }
    }
}
