package app.cardlost

import analytics.AnalyticsTracker
import dispatchers.DispatcherProvider
import ledger.LedgerRepository
import viewmodel.coroutines.CommonViewModel

/**
 * The lost-or-stolen submitted screen's view model: its actions report through analytics.tracker.
 */
class AlertsViewModel(
    tracker: AnalyticsTracker,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {
    val analytics = LedgerRepository(tracker)
}
