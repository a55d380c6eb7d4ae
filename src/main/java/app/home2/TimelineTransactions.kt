package app.home2

import app.timeline3.TimelineEntry
import app.timeline3.TimelineHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

/**
 * The home tabs' timelines: the stored transactions and activities grouped by day, all of them or
 * those of one month (its header's dateId). A failure is logged by the error handlers and ends the
 * flow.
 */
@Suppress("UNCHECKED_CAST")
fun TimelineViewModel.getAllTransactions(): Flow<Map<TimelineHeader, List<TimelineEntry>>> =
    repository.source.getAllTransactions()
        .combine(settings.source.getAllActivities()) { transactions, activities ->
            filters.groupByDate(transactions, activities) as Map<TimelineHeader, List<TimelineEntry>>
        }
        .catch(LoadAllTransactionsErrorHandler(3, null) as suspend FlowCollector<Map<TimelineHeader, List<TimelineEntry>>>.(Throwable) -> Unit)

@Suppress("UNCHECKED_CAST")
fun TimelineViewModel.getTransactions(monthId: String): Flow<Map<TimelineHeader, List<TimelineEntry>>> =
    refresher.source.getTransactionsById(monthId)
        .combine(categories.source.getActivitiesById(monthId)) { transactions, activities ->
            filters.groupByDate(transactions, activities) as Map<TimelineHeader, List<TimelineEntry>>
        }
        .catch(LoadTransactionErrorHandler(monthId, null) as suspend FlowCollector<Map<TimelineHeader, List<TimelineEntry>>>.(Throwable) -> Unit)
