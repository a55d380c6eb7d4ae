/*
 * Turns a brand flow into a flow of string resource ids. Each brand is first passed to the view
 * model's reviewRepository, and then the account-number string id is emitted.
 */
package app.brand

import app.config.Brand
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerMappingFlow(
    private val upstream: Flow<Brand>,
    private val viewModel: BankTransferInformationViewModel,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(IntegerCollector(collector, viewModel))
    }

    class IntegerCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: BankTransferInformationViewModel,
    ) : FlowCollector<Brand> {

        override suspend fun emit(value: Brand) {
            viewModel.reviewRepository.onBrandChanged(value)
            // The emitted id is the same for every brand, so only the repository call depends on
            // the value.
            collector.emit(R.string.bank_transfer_info_account_number_value)
        }
    }
}
