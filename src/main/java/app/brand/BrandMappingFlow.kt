/*
 * Turns a flow of agreements into a flow of brands. Collecting it collects the upstream through
 * UpstreamCollector, which maps each agreement to a brand and passes it downstream.
 */
package app.brand

import agreement.Agreement
import app.config.Brand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BrandMappingFlow(
    private val upstream: Flow<Agreement?>,
    private val viewModel: BankTransferInformationViewModel,
) : Flow<Brand> {

    override suspend fun collect(collector: FlowCollector<Brand>) {
        upstream.collect(UpstreamCollector(collector, viewModel))
    }

    class UpstreamCollector(
        private val collector: FlowCollector<Brand>,
        private val viewModel: BankTransferInformationViewModel,
    ) : FlowCollector<Agreement?> {

        override suspend fun emit(value: Agreement?) {
            // A null agreement, or one whose productId matches no Brand entry, falls back to the
            // build-flavour brand, and the first matching entry wins.
            val brand = value?.let {
                Brand.values().find { b -> b.productId == it.productId }
            } ?: Brand.fromBuildFlavour(viewModel.appConfig.buildFlavour)

            collector.emit(brand)
        }
    }
}
