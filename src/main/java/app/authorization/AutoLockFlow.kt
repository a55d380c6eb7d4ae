/*
 * Narrows the customer settings flow to its auto-lock option by wrapping each downstream
 * collector; the source is collected only when this flow is.
 */
package app.authorization

import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoLockFlow(private val source: Flow<CustomerSettings.Values>) : Flow<CustomerSettings.CustomerSettingOption> {
    override suspend fun collect(collector: FlowCollector<CustomerSettings.CustomerSettingOption>) {
        source.collect(AutoLockFlowCollector(collector))
    }
}
