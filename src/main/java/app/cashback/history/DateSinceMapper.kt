/*
 * Maps each collected value, cast to Agreement, to its opening date and forwards that date to the
 * wrapped collector.
 */
package app.cashback.history

import agreement.Agreement
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class DateSinceMapper<in T>(private val collector: FlowCollector<Date>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as Agreement).dateOpened)
    }

}
