package cashback

import dorrerio.FeatureFlag
import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BadgeFlow(private val upstream: Flow<CustomerSettings.Values>, private val viewModel: CashbackAvailabilityViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits one badge value per settings emission, so the badge refreshes whenever customer
        // settings change.
        upstream.collect { values ->
            // Badge is shown while cashback is enabled and the tab has not been visited yet
            collector.emit(viewModel.featureFlags.isEnabled(FeatureFlag.CASHBACK) == true && !values.cashbackTabVisited)
        }
    }
}
