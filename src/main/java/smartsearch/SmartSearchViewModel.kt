/*
 * Holds the smart search screen's state: the query and the applied recent search live in two state
 * flows, which are combined with the stored recent searches into results exposed as LiveData. User
 * actions either write these flows directly or launch small action classes on mainScope. Those
 * classes call the repository, store or cleaner and write the outcome back into the applied-search
 * flow. At construction it launches deleteRecentSearches, resets the query and, when an opening
 * source is given, looks up a matching search to apply.
 */
package smartsearch

import dispatchers.DispatcherProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.search.recent.RecentSearchCleaner
import app.search.recent.RecentSearchRepository
import app.search.recent.RecentSearchStore
import app.session.ExpiryProvider
import app.session.TokenProvider
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults.DefaultErrorHandler

class SmartSearchViewModel(
    recentSearchRepository: RecentSearchRepository,
    recentSearchStore: RecentSearchStore,
    recentSearchCleaner: RecentSearchCleaner,
    expiryProvider: ExpiryProvider,
    tokenProvider: TokenProvider,
    openedWithSource: String?,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker, DefaultErrorHandler) {

    /**
     * The pending debounced query update, cancelled whenever a newer query arrives.
     */
    var searchJob: Job? = null
    val recentSearchRepository: RecentSearchRepository = recentSearchRepository
    val recentSearchStore: RecentSearchStore = recentSearchStore
    val recentSearchCleaner: RecentSearchCleaner = recentSearchCleaner

    val expiryProvider: ExpiryProvider = expiryProvider

    val tokenProvider: TokenProvider = tokenProvider
    val stateLazy = lazy { searchState() }
    val queryFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Starts with an empty holder, meaning no search is applied.
     */
    val criteriaFlow: MutableStateFlow<ValueHolder<RecentSearch?>> = MutableStateFlow(ValueHolder<RecentSearch?>(null))
    val foundLiveData: ChatStateLiveData<Boolean> = ChatStateLiveData()

    /**
     * Created on first access, so nothing collects the criteria until something reads this.
     */
    val appliedSearchCriteria: LiveData<List<SearchCriterion>> by lazy {
        AppliedCriteriaFlow(criteriaFlow).asLiveData(mainScope.coroutineContext)
    }

    init {
        mainScope.launch { deleteRecentSearches() }
        // An empty query is published at once, with no debounce.
        applyQuery("")
        criteriaFlow.value = ValueHolder(null)
        if (openedWithSource != null) {
            mainScope.launch {
                val search = this@SmartSearchViewModel.recentSearchRepository.findByQuery(openedWithSource)
                if (search != null) {
                    criteriaFlow.value = ValueHolder(search)
                    foundLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * Each new emission from the store or the query cancels the previous results flow, because
     * transformLatest restarts the block.
     */
    fun searchState(): LiveData<SearchState> {
        val flow = recentSearchStore.observeRecentSearches()
        // Pairs the current query with the latest recent searches.
        return combine(flow, queryFlow) { recentSearches, query -> query to recentSearches }
            .transformLatest { (query, recentSearches) ->
                val resultsFlow = if (query != null && query.length > 0) {
                    // The applied search is read once, when the query or searches change, so a
                    // change to the criteria alone does not restart this lookup.
                    recentSearchRepository.observeGrouped(query, criteriaFlow.value.value)
                } else {
                    // A missing or empty query yields a single null result.
                    flowOf(null)
                }
                emitAll(SearchResultsFlow(resultsFlow, recentSearches))
            }
            .distinctUntilChanged()
            .asLiveData(mainScope.coroutineContext)
    }

    /**
     * Both branches cancel the pending update first, so a cleared query cannot be overwritten by
     * an older delayed one.
     */
    fun applyQuery(q: String) {
        if (q.length == 0) {
            searchJob?.cancel()
            queryFlow.value = q
        } else {
            searchJob?.cancel()
            // Publishes the query only after a short pause in typing.
            searchJob = mainScope.launch {
                // For example, typing "a" then "ab" within 150 ms cancels the first job, so only
                // "ab" is published.
                delay(150)
                queryFlow.value = q
            }
        }
    }

    /**
     * setEntity receives the current search, which may be null, and the criterion; whatever it
     * returns becomes the applied search.
     */
    fun applyCriteria(criterion: SearchCriterion) {
        mainScope.launch {
            criteriaFlow.value = ValueHolder(recentSearchRepository.setEntity(criteriaFlow.value.value, criterion))
        }
    }

    // The applied search, null while none is applied.
    val appliedSearchFlow: Flow<RecentSearch?> get() = AppliedSearchFlow(criteriaFlow)

    // True while a search is applied or a query is typed: the header shows its clear button.
    val isInputNotEmpty: LiveData<Boolean> by lazy {
        combine(queryFlow, criteriaFlow) { query, resultHolder ->
            resultHolder.value != null || !query.isNullOrEmpty()
        }.asLiveData(mainScope.coroutineContext)
    }

    // Applies the search built from the transaction with this id (as the screen does when it
    // opens with one).
    fun search(transactionId: String) {
        mainScope.launch {
            val search = recentSearchRepository.findByQuery(transactionId)
            if (search != null) {
                criteriaFlow.value = ValueHolder(search)
                foundLiveData.postValue(true)
            }
        }
    }

    fun applyRecentSearch(recentSearch: RecentSearch) {
        // The state is set synchronously, so the screen shows the search before the delayed save
        // runs.
        criteriaFlow.value = ValueHolder(recentSearch)
        mainScope.launch { ApplyRecentSearchAction(this@SmartSearchViewModel, recentSearch, recentSearch)() }
    }

    fun clearRecentSearches() {
        mainScope.launch { ClearRecentSearchesAction(this@SmartSearchViewModel).invoke() }
    }

    fun removeSearchCriterion(criterion: SearchCriterion) {
        // Does nothing when no search is applied.
        val search = criteriaFlow.value.value ?: return
        mainScope.launch { RemoveCriterionAction(this@SmartSearchViewModel, search, criterion)() }
    }

    /**
     * Suspends in the caller's coroutine instead of launching on mainScope.
     */
    suspend fun resetSearch() = ResetSearchAction(this)()
}
