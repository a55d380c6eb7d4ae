/*
 * Builds the home timeline by pairing the latest account transactions and activities from two
 * sources, merging each pair into timeline sections through the merge strategy, and holding the
 * result in a LiveData that this view model observes itself. The timeline state flow shows those
 * sections only after the startup fetch in init has posted the refreshing flag as true, and holds
 * null until then. refresh runs a local sync and then a remote refresh, reporting progress through
 * refreshState, but only after that startup work has set the loading flag.
 */
package app.home

import dorrerio.AccountState
import dorrerio.AccountType
import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.extensions.stateIn
import app.di17.MergeStrategy
import app.timeline2.TimelineRefreshState
import app.timeline2.TimelineSection
import app.ui.factory.ViewModelStoreProvider
import viewmodel.coroutines.CommonViewModel
import domain.sync.DetailSource
import domain.sync.ItemFetcher
import domain.sync.ItemSource
import domain.sync.Refresher
import domain.sync.Syncer
import livedata.ChatStateLiveData
import app.result.Result
import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import scopes.ViewModelScopes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TimelineViewModel(
    detailSource: DetailSource,
    itemSource: ItemSource,
    private val feedMapper: MergeStrategy,
    private val remoteSync: Refresher,
    private val localSync: Syncer,
    private val repository: ItemFetcher,
    accountState: AccountState,
    analytics: DispatcherProvider,
) : CommonViewModel(analytics), ViewModelStoreProvider, Observer<List<TimelineSection>> {

    /**
     * Gets one state when a refresh starts (refreshing true) and another when it ends, with
     * hasError set only if the sync or the refresh threw.
     */
    val refreshState = ChatStateLiveData<TimelineRefreshState>()
    private val feedLiveData = MutableLiveData<List<TimelineSection>>()
    /**
     * Gates refresh: it is false until the startup fetch in init completes, then true.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Gates timeline output; the timeline combine dereferences it with !!, so init gives it a
     * value before anything collects.
     */
    private val refreshingLiveData = MutableLiveData<Boolean>()

    var feedMapper2: Int? = null

    /**
     * Read once at construction, so later changes to the account type do not update it.
     */
    val isDefaultOrder = accountState.accountType.value == AccountType.DEFAULT

    /**
     * combine emits a pair whenever either source emits, once both have emitted at least once,
     * using the latest value of the other source.
     */
    private val feedSource = detailSource.observeDetails().combine(itemSource.observeItems()) { local: List<AccountTransaction>, remote: List<AccountActivity> ->
        local to remote
    }.let {
        FeedMapFlow(it, this)
    }
        .asLiveData(mainScope.coroutineContext)

    /**
     * Emits null while refreshing is false and the distinct section list once it is true; stateIn
     * starts the state at null in this view model's scope.
     */
    val timeline = feedLiveData.map(SectionIdsMapper).distinctUntilChanged().let {
        it.asFlow().combine(
            refreshingLiveData.asFlow()
        ) { feed, refreshing: Boolean? ->
            feed.takeIf { refreshing!! }
        }
    }.stateIn(
        ViewModelScopes.of(this),
        null
    )

    init {
        loadingLiveData.setValue(false)
        refreshingLiveData.setValue(false)
        // observeForever is not tied to a lifecycle, so this view model receives every merged feed
        // until onCleared removes it.
        feedSource.observeForever(this)
        mainScope.launch {
            when (val itemsResult = repository.fetchItems()) {
                is Result.Failure -> {
                    // On fetch failure, a feed built from the error is posted before the retry,
                    // replacing whatever sections were shown.
                    feedLiveData.postValue(
                        feedMapper.merge(
                            itemsResult.error,
                            emptyList(),
                            false,
                            true
                        )
                    )
                    // After a 600 ms pause the local sync and remote refresh run in turn; if
                    // either throws, the flags below are never set, so refresh stays disabled and
                    // timeline stays null.
                    delay(600)
                    localSync.sync()
                    remoteSync.refresh()
                    feedMapper2 = null
                    withContext(ioScope.coroutineContext) {
                        loadingLiveData.postValue(true)
                        refreshingLiveData.postValue(true)
                    }
                }

                else -> {
                    withContext(ioScope.coroutineContext) {
                        loadingLiveData.postValue(true)
                        refreshingLiveData.postValue(true)
                    }
                }
            }
        }
    }

    override fun getViewModelStore() = feedLiveData

    fun refresh(showLoader: Boolean) {
        // A null flag counts as false, so calls made before the startup fetch ends do nothing.
        if (loadingLiveData.value ?: false) {
            // setValue applies synchronously and must run on the main thread; the end state is
            // posted later from the coroutine.
            refreshState.setValue(TimelineRefreshState(showLoader, refreshing = true, hasError = false))
            mainScope.launch {
                try {
                    localSync.sync()
                    remoteSync.refresh()
                    refreshState.postValue(
                        TimelineRefreshState(
                            showLoader,
                            refreshing = false,
                            hasError = false
                        )
                    )
                } catch (e: Exception) {
                    // Any Exception from either step ends the refresh with hasError true;
                    // showLoader is carried through unchanged.
                    refreshState.postValue(
                        TimelineRefreshState(
                            showLoader,
                            refreshing = false,
                            hasError = true
                        )
                    )
                }
            }
        }
    }

    override fun onChanged(feed: List<TimelineSection>) {
        // Copies each merged feed into feedLiveData, which drives timeline.
        feedLiveData.setValue(feed)
    }

    override fun onCleared() {
        // Without this, the forever observer would keep this view model referenced by feedSource
        // after it is cleared.
        feedSource.removeObserver(this)
        super.onCleared()
    }

    /**
     * Applies the merge to each upstream pair lazily: nothing runs until something collects, and
     * each collect subscribes upstream afresh.
     */
    private class FeedMapFlow(
        private val upstream: Flow<Pair<List<AccountTransaction>, List<AccountActivity>>>,
        private val owner: TimelineViewModel
    ) : Flow<List<TimelineSection>> {
        override suspend fun collect(collector: FlowCollector<List<TimelineSection>>) = upstream.collect(
            FeedMapCollector(
                collector,
                owner
            )
        )
    }

    private class FeedMapCollector(
        private val downstream: FlowCollector<List<TimelineSection>>,
        private val owner: TimelineViewModel
    ) :
        FlowCollector<Pair<List<AccountTransaction>, List<AccountActivity>>> {
        /**
         * Merges transactions and activities with both flags false, unlike the failure path in
         * init, which passes true as the last flag.
         */
        override suspend fun emit(value: Pair<List<AccountTransaction>, List<AccountActivity>>) =
            downstream.emit(
                owner.feedMapper.merge(value.first, value.second, false, false)
            )
    }
}
