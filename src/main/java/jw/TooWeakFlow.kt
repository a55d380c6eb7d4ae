/*
 * Maps each PIN from the state flow to whether it is complete but invalid; collection never ends
 * because the source is a StateFlow.
 */
package jw

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TooWeakFlow(
    private val source: MutableStateFlow<String>,
    private val viewModel: FendeNiaUpdatePinViewModel,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TooWeakFlowCollector(collector, viewModel))
    }
}
