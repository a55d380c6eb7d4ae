/*
 * Builds TimelineViewModel for Koin from eight sync and account dependencies resolved from the
 * scope. accountState is fetched last but is passed seventh, ahead of the DispatcherProvider.
 */
package app.di15

import dispatchers.DispatcherProvider
import dorrerio.AccountState
import app.di17.MergeStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import domain.sync.DetailSource
import domain.sync.ItemFetcher
import domain.sync.ItemSource
import domain.sync.Refresher
import domain.sync.Syncer
import app.home.TimelineViewModel

    internal fun ItemViewModelFactory(scope: Scope, parameters: ParametersHolder): TimelineViewModel {
    val detailSource = scope.get<DetailSource>()
    val itemSource = scope.get<ItemSource>()
    val mergeStrategy = scope.get<MergeStrategy>()
    // This is domain.sync.Refresher, not the refresh.Refresher that HomeViewModelFactory resolves
    // under its alias.
    val refresher = scope.get<Refresher>()
    val syncer = scope.get<Syncer>()
    val fetcher = scope.get<ItemFetcher>()
    // The value named analyticsTracker is the DispatcherProvider, and it becomes the last
    // constructor argument.
    val analyticsTracker = scope.get<DispatcherProvider>()
    val accountState = scope.get<AccountState>()
    return TimelineViewModel(detailSource, itemSource, mergeStrategy, refresher, syncer, fetcher, accountState, analyticsTracker)
}
