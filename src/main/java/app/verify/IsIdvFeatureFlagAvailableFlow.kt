/*
 * Adapts the feature-state StateFlow into a Boolean flow, emitting ModuleFactory.isAvailable for
 * each ChatStatus value as it arrives.
 */
package app.verify

import common.ModuleFactory
import dorrerio.ChatStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class IsIdvFeatureFlagAvailableFlow(private val flow: StateFlow<ChatStatus>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect { collector.emit(ModuleFactory.isAvailable(it)) }
}
