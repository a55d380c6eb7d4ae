/*
 * Serves as the transformLatest body in TransactionsRangeViewModel. For each range, it forwards
 * everything the repository's observeInDateRange flow emits for the view model's search.
 */
package app.pelvirex

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the search results for the selected date range.
class ResultsCountFlatMap(private val viewModel: TransactionsRangeViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        range: Pair<LocalDate?, LocalDate?>?
    ) {
        with(viewModel) {

            // A null range gives a query with both bounds null.
            val startDate = range?.first
            val endDate = range?.second
            val resultsFlow = resultsRepository.observeInDateRange(search, startDate, endDate)
            collector.emitAll(resultsFlow)
        }
    }
}
