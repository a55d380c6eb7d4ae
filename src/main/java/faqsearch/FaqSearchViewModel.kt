/*
 * Holds the applied FAQ search in a state flow and turns each change of query text into a fetch
 * whose results go to results. submitSearch sets or clears appliedSearch, and the collector in
 * init reacts by cancelling any running fetch. It then posts false with an empty list and, for a
 * non-null search, true with the fetched list. hasSearch and appliedSearchLive expose the same
 * flow as LiveData on mainScope, and getHighlightedText reads its current query. saveSearch hands
 * persistence to SaveSearchTask.
 */
package faqsearch

import dispatchers.DispatcherProvider
import androidx.lifecycle.asLiveData
import viewmodel.coroutines.CommonViewModel
import app.faq.usecase.FaqRecentSearchesInteractor
import faqdata.FaqSearchApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FaqSearchViewModel(
    val repository: FaqRecentSearchesInteractor,
    val api: FaqSearchApi,
    tracker: DispatcherProvider,
) : app.faq.FaqSearchViewModel(tracker) {

    val appliedSearch = MutableStateFlow<FaqAppliedSearch?>(null)
    /**
     * Emits only when the state moves between no search and some search, so changing from one
     * query to another posts nothing new.
     */
    val hasSearch = appliedSearch.map {
        it != null
    }.distinctUntilChanged().asLiveData(
        mainScope.coroutineContext
    )
    val appliedSearchLive = appliedSearch.asLiveData(mainScope.coroutineContext)
    private var searchJob: Job? = null

    init {
        mainScope.launch {
            // Restart the search only when the query text changes; the previous one is cancelled.
            appliedSearch.distinctUntilChangedBy { it?.search?.query }
                .collectLatest {
                    val search = it?.search
                    // The fetch runs in its own job outside collectLatest's block, so
                    // collectLatest does not cancel it; this cancel stops a fetch for an older
                    // query from posting after a newer one.
                    searchJob?.cancel()
                    searchJob = mainScope.launch {
                        if (search == null) {
                            this@FaqSearchViewModel.results.postValue(
                                false to emptyList()
                            )
                        } else {
                            // Clears the old list before fetching, so going from query a to b
                            // never shows a's results while b loads.
                            this@FaqSearchViewModel.results.postValue(
                                false to emptyList()
                            )
                            val retrieved = api.fetch(search.query)
                            this@FaqSearchViewModel.results.postValue(
                                true to retrieved
                            )
                        }
                    }
                }
        }
    }

    override fun getHighlightedText() = appliedSearch.value?.search?.query

    fun submitSearch(query: String, isRecent: Boolean) {
        // A blank query such as three spaces clears the search, which the collector turns into an
        // empty result.
        if (query.isBlank()) {
            appliedSearch.value = null
        } else {
            appliedSearch.value = FaqAppliedSearch(
                isRecent = isRecent,
                search = repository.createSearch(query)
            )
        }
    }

    /** Keeps the applied search among the recent ones (the keyboard's search action). */
    suspend fun saveSearch(appliedSearch: FaqAppliedSearch) = SaveSearchTask(this, appliedSearch).run()

}
