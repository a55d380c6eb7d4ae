/*
 * Narrows a stream of agreement parameter lists to a single named parameter. Each list the source
 * emits is searched, and the first entry whose name matches is passed downstream, or null when
 * none matches.
 */
package agreement2

import agreement.AgreementParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AgreementByNameFlow(val source: AgreementsFlow, val paramName: String) :
    Flow<AgreementParam?> {

    override suspend fun collect(collector: FlowCollector<AgreementParam?>) =
        source.collect(Collector(collector, paramName))

    class Collector(
        private val downstream: FlowCollector<AgreementParam?>,
        private val paramName: String
    ) :
        FlowCollector<List<AgreementParam>> {
        override suspend fun emit(value: List<AgreementParam>) {
            downstream.emit(value.find { it.paramName == paramName })
        }

    }
}
