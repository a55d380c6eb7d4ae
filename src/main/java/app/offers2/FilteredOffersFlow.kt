/*
 * Wraps a source flow and forwards each list through a collector that drops empty ones. Collecting
 * it collects the source once, per collector.
 */
package app.offers2

import app.offers2.FilteredOffersFlow.FilteredOffersCollector
import jaja.co.uk.domain.entity.offers.ProductOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits offers only when it's not empty
 */
class FilteredOffersFlow(
        private val source: Flow<List<ProductOffer>>
) : Flow<List<ProductOffer>> {
    override suspend fun collect(collector: FlowCollector<List<ProductOffer>>) =
            source.collect(FilteredOffersCollector(collector))

    class FilteredOffersCollector(private val collector: FlowCollector<List<ProductOffer>>) : FlowCollector<List<ProductOffer>> {
        override suspend fun emit(value: List<ProductOffer>) {
            // Example: emissions [], [a], [] reach the downstream collector as just [a].
            if (value.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
