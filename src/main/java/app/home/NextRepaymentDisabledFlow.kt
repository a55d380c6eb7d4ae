/*
 * Derives a Boolean flow that reports whether the next repayment is disabled, one value per
 * settings update. Each collect call starts a fresh collection of source through a new wrapper.
 */
package app.home

import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NextRepaymentDisabledFlow(private val source: Flow<CustomerSettings.Values>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NextRepaymentDisabledCollector(collector))
    }

    private class NextRepaymentDisabledCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<CustomerSettings.Values> {
        /**
         * Emits the flag as read at this moment, so repeated identical values pass through
         * unfiltered.
         */
        override suspend fun emit(settings: CustomerSettings.Values) {
            collector.emit(settings.nextRepaymentDisabled)
        }

    }
}
