package balancetransfer.di

import app.balancetransfer2.BalanceTransferOffersViewModel
import app.sync2.SyncStatusProvider
import analytics.AnalyticsTracker

/**
 * Builds BalanceTransferOffersViewModel, not a payment summary model. It needs SyncStatusProvider
 * and AnalyticsTracker and no values from the caller.
 */
internal object PaymentSummaryViewModelFactory : (qb0.d_2, nb0.a_2) -> BalanceTransferOffersViewModel {
    override fun invoke(scope: qb0.d_2, holder: nb0.a_2): BalanceTransferOffersViewModel {
        return BalanceTransferOffersViewModel(
            syncStatusProvider = scope.a(null, SyncStatusProvider::class, null),
            analyticsTracker = scope.a(null, AnalyticsTracker::class, null)
        )
    }
}
