/*
 * Keeps the state of the date-range screen, with rangeState as the one source of the chosen range.
 * Init seeds rangeState from the dates passed in. resultsCount exposes only its non-null values,
 * and resultsCountString queries the repository again for each new range. Init also loads the
 * saved key from rangeRepository into rangeLiveData on the main scope.
 */
package app.pelvirex

import dispatchers.DispatcherProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.presentation.screens.smartsearch.calendar.LocalDateWrapper
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.search.recent.SavedKeyProvider
import app.search.recent.SearchDateRangeQuery
import viewmodel.coroutines.CommonViewModel

class TransactionsRangeViewModel(
    val search: RecentSearch,
    val startDate: LocalDateWrapper?,
    val endDate: LocalDateWrapper?,
    val rangeRepository: SavedKeyProvider,
    val resultsRepository: SearchDateRangeQuery,
    analytics: DispatcherProvider
) : CommonViewModel(analytics) {

    /**
     * Null means no range has been chosen yet. It stays null when both constructor dates are null.
     */
    val rangeState: MutableStateFlow<Pair<LocalDate?, LocalDate?>?> = MutableStateFlow(null)

    val rangeLiveData: MutableLiveData<Pair<Date?, Date?>> = MutableLiveData()

    init {
        mainScope.launch {
            val savedYear = rangeRepository.getSavedKey()
            // Only the Pair type is checked at run time, not the element types.
            @Suppress("UNCHECKED_CAST")
            rangeLiveData.value = savedYear as Pair<Date?, Date?>

            // One bound is enough to seed a range: startDate set and endDate null gives (date,
            // null).
            if (startDate != null || endDate != null) {
                rangeState.value = startDate?.localDate to endDate?.localDate
            }
        }
    }

    /**
     * Built on first use. ApplyRangeAction reads its current value.
     */
    val resultsCount : Lazy<LiveData<Pair<LocalDate?, LocalDate?>>> = lazy {
        rangeState.filterNotNull().asLiveData(mainScope.coroutineContext)
    }

    /**
     * The number of transactions of the search in the chosen range, for the apply button's hint.
     */
    val resultsCountString: LiveData<Int?> by lazy {
        // transformLatest cancels the running repository flow when rangeState changes, and a null
        // range is queried too. Each item is cast to Int?, so any other type fails here.
        rangeState.transformLatest<Pair<LocalDate?, LocalDate?>?, Any?> { ResultsCountFlatMap(this@TransactionsRangeViewModel)(this, it) }
            .map { it as Int? }
            .asLiveData(mainScope.coroutineContext)
    }
}
