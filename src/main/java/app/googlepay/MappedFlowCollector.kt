/*
 * Adapts a Boolean collector to take ChatStatus values, sending each value's isGooglePayEnabled()
 * result downstream in order.
 */
package app.googlepay

import kotlinx.coroutines.flow.FlowCollector
import dorrerio.ChatStatus

class MappedFlowCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<ChatStatus> {
    override suspend fun emit(value: ChatStatus) {
        downstream.emit(value.isGooglePayEnabled())
    }
}
