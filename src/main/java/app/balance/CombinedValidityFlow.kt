/*
 * Merges several nullable CardItem flows into one Boolean flow that re-emits whenever any source
 * changes, true only when every latest item is present and valid.
 */
package app.balance

import validator.CardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

public class CombinedValidityFlow public constructor(
    private val flows: Array<Flow<CardItem?>>,
) :
        kotlinx.coroutines.flow.Flow<Boolean> {
    public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
        combine(*flows) { value ->
            ValidityCombiner().combine(value)
        }.collect(collector)
    }
}
