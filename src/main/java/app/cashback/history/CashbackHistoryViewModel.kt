/*
 * Builds the cashback history screen state from one fetch at construction and lets each page
 * follow one grouping of it. The init coroutine turns every month into an entry and files it under
 * its year bucket. Through YearHeaders, it also goes into one all-time bucket that has a header
 * before each new year. It then emits Success with the total and all buckets, which feedFiltered
 * reads through FeedSectionFilter.
 */
package app.cashback.history

import dispatchers.DispatcherProvider
import app.cashback.CashbackHistory
import app.cashback2.SuspendingFetcher
import chat.ChatRepository
import contracts.AgreementProvider as DataSource
import app.model2.CashbackEntry
import app.model2.TypeBucket
import result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

class CashbackHistoryViewModel(
        private val repository: SuspendingFetcher,
        val dataSource: DataSource,
        private val headers: YearHeaders,
        analytics: DispatcherProvider,
        val settings: ChatRepository
) : CommonViewModel(analytics, ViewModelDefaults.DefaultErrorHandler) {

    /**
     * Starts as Loading, so feed collectors get an empty list until the fetch completes.
     */
    private val state = MutableStateFlow<Result<Pair<Double?, List<TypeBucket>>>>(Result.Loading)

    val stateFlow = state.asStateFlow()

    init {
        mainScope.launch {
            val history: CashbackHistory = repository.fetch()
            val ungrouped = TypeBucket(TypeBucket.Grouping.Ungrouped)
            // The map keeps insertion order, so the all-time bucket comes first and years follow
            // in first-seen order: months with year values 2023, 2023, 2022 yield allTime, "2023",
            // "2022".
            val groupings = mutableMapOf<String, TypeBucket>(
                    "allTime" to ungrouped
            )
            history.content.forEach { month ->
                try {
                    val date = month.getDate()
                    val entry = CashbackEntry(date, CashbackEntry.EntryType.MONTH, month)
                    val key = date.year.toString()
                    var bucket = groupings[key]
                    if (bucket == null) {
                        bucket = TypeBucket(TypeBucket.Grouping.YearGroup(key, date))
                        groupings[key] = bucket
                    }
                    bucket.types.add(entry)
                    headers.addWithYearHeader(entry, ungrouped)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            state.emit(Result.Success(
                    data = Pair(
                            history.total, groupings.values.toList()
                    )
            ))
        }
    }

    /** The entries of one grouping's page, refreshed with each state. */
    fun feedFiltered(grouping: TypeBucket.Grouping): Flow<List<CashbackEntry>> = flow {
        // Collecting a StateFlow never completes, so this flow runs until its own collector is
        // cancelled.
        stateFlow.collect(FeedSectionFilter(this, grouping))
    }

}
