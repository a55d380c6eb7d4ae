/*
 * Wraps a MutableStateFlow of gender options so that collectors never receive an empty list. Each
 * upstream value passes through a private collector that forwards it only when it is non-empty.
 */
package app.cardholder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class NonEmptyListFlow(private val upstream: MutableStateFlow<List<GenderOption>>) : Flow<List<GenderOption>> {

    override suspend fun collect(collector: FlowCollector<List<GenderOption>>) {
        upstream.collect(
            NonEmptyListCollector(
                collector
            )
        )
    }

    private class NonEmptyListCollector<T>(private val collector: FlowCollector<List<T>>) : FlowCollector<List<T>> {

        /**
         * Empty lists are dropped with no signal, so a collector receives nothing until the
         * upstream holds at least one option.
         */
        override suspend fun emit(value: List<T>) {
            if (value.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }

}
