package jw

import kotlinx.coroutines.flow.FlowCollector

class TooWeakFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: FendeNiaUpdatePinViewModel,
) : FlowCollector<String> {

    /**
     * Any length other than four yields false, so partial entry is never flagged.
     */
    override suspend fun emit(value: String) {
        // A complete PIN that fails validation counts as too weak
        collector.emit(value.length == 4 && !viewModel.repository.validatePin(value).isValid)
    }
}
