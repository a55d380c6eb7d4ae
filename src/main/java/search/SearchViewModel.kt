package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.di17.MergeStrategy
import app.search.recent.SearchResultMapper
import app.search5.SearchRange
import app.timeline2.TimelineSection
import app.timeline2.TimelineSection.TimelineSectionType
import app.ui.factory.ViewModelStoreProvider
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

/**
 * The search results: the applied search and its date range, the transactions they find (as
 * timeline sections: all time and one per month, or one section when a range is set), and the
 * criteria those transactions suggest next.
 */
class SearchViewModel(
    private val resultMapper: SearchResultMapper,
    private val timelineBuilder: MergeStrategy,
    analytics: DispatcherProvider
) : CommonViewModel(analytics), ViewModelStoreProvider {

    // The applied search and the chosen date range.
    val searchState = MutableLiveData<Pair<RecentSearch?, SearchRange?>>(null to null)

    val searchRange: LiveData<SearchRange?> = searchState.map { it.second }

    // Asks the screen to open the range picker for the search and its current range.
    val rangeNavigation = ChatStateLiveData<Pair<RecentSearch, SearchRange?>>()

    private val timeline = MutableLiveData<List<TimelineSection>>()

    private val results = searchState.asFlow().flatMapLatest { (search, range) ->
        resultMapper.observeResults(search, range).map { transactions ->
            Pair(
                timelineBuilder.merge(transactions, emptyList(), range != null, false),
                if (search == null) emptyList() else resultMapper.mapToEntities(transactions, search)
            )
        }
    }.asLiveData(mainScope.coroutineContext)

    val sections: LiveData<List<TimelineSectionType>?> = results.map { (timelineSections, _) ->
        timeline.value = timelineSections
        timelineSections.map { it.type }
    }

    val suggestions: LiveData<List<SearchCriterion>> = results.map { it.second }

    override fun getViewModelStore() = timeline

    // Opens the range picker, when a search is applied.
    fun openRangePicker() {
        val (search, range) = searchState.value ?: return
        if (search != null) rangeNavigation.value = search to range
    }

    fun clearRange() {
        searchState.value = searchState.value?.first to null
    }
}
