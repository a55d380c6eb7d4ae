/*
 * Wraps a flow of profiles so that collectors receive only those whose email confirmation is still
 * pending. Each collect call collects the upstream again, through a private collector that
 * forwards matching values and drops the rest.
 */
package usecase.asdasso

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.account.model.UserProfile as PartnerProfile

class ActiveFilterFlow(
    private val upstream: Flow<PartnerProfile>,
) : Flow<PartnerProfile> {

    override suspend fun collect(collector: FlowCollector<PartnerProfile>) {
        upstream.collect(ActiveFilterCollector(collector))
    }

    private class ActiveFilterCollector(
        private val collector: FlowCollector<PartnerProfile>,
    ) : FlowCollector<PartnerProfile> {

        override suspend fun emit(value: PartnerProfile) {
            // Confirmed profiles are dropped, so if none are pending, collectors see nothing.
            if (value.isEmailConfirmationPending) {
                collector.emit(value)
            }
        }
    }
}
