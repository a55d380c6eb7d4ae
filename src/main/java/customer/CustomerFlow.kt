package customer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The status of each customer [source] emits that the home screen reports: null while the customer is active. */
class CustomerFlow(private val source: Flow<Customer>) : Flow<Customer.CustomerStatus?> {
    override suspend fun collect(collector: FlowCollector<Customer.CustomerStatus?>) =
        source.map { it.customerStatus.takeIf { status -> status != Customer.CustomerStatus.ACTIVE } }.collect(collector)
}
