/*
 * Passes only the autoLock field of each settings value downstream, without dropping repeats, so
 * every settings emission is forwarded.
 */
package app.authorization

import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.FlowCollector

class AutoLockFlowCollector(private val collector: FlowCollector<CustomerSettings.CustomerSettingOption>) : FlowCollector<CustomerSettings.Values> {
    override suspend fun emit(value: CustomerSettings.Values) {
        collector.emit(value.autoLock)
    }
}
