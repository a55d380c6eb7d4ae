package splash.maintenance

import device.DeviceTimeValidity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the validity flag of each device time state emitted by [source].
 */
class DeviceTimeValidFlow(
    private val source: Flow<*>
) : Flow<Boolean> {

    private class FilteredFlowCollector<T>(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Every value from source must be a DeviceTimeValidity; any other value throws
            // ClassCastException during collect.
            collector.emit((value as DeviceTimeValidity).isValid)
        }
    }

    /**
     * Each collect call starts a fresh collection of source.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(FilteredFlowCollector<Any?>(collector))
}
