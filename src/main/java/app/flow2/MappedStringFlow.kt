package app.flow2

import customer.Customer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits each customer's e-mail, or an empty string when it has none.
class MappedStringFlow(val upstream: Flow<Customer>) : Flow<String> {
    /**
     * Each collect call collects upstream again, and values keep upstream order.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MappedStringCollector(collector))
    }

    class MappedStringCollector(val collector: FlowCollector<String>) :
        FlowCollector<Customer> {
        override suspend fun emit(value: Customer) {
            // A null e-mail becomes an empty string, so every customer yields exactly one value.
            collector.emit(value.email ?: "")
        }
    }
}
