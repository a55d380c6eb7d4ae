package jw

import analytics.AnalyticsTracker
import dispatchers.DispatcherProvider
import ledger.LedgerRepository
import viewmodel.coroutines.CommonViewModel

/**
 * The new-PIN submitted screen's view model: the screen reports through analytics.tracker.
 */
class FendeNiaSubmitNewPinViewModel(
    tracker: AnalyticsTracker,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {
    val analytics = LedgerRepository(tracker)
}
