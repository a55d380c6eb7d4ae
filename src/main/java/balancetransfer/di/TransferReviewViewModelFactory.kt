package balancetransfer.di

import app.balancetransfer.confirmation.SubmitBalanceTransferViewModel
import app.sync2.SyncHandler
import analytics.AnalyticsTracker

/**
 * Builds SubmitBalanceTransferViewModel from SyncHandler and AnalyticsTracker; it needs no values
 * from the caller.
 */
internal object TransferReviewViewModelFactory : (qb0.d_2, nb0.a_2) -> SubmitBalanceTransferViewModel {
    override fun invoke(scope: qb0.d_2, holder: nb0.a_2): SubmitBalanceTransferViewModel {
        return SubmitBalanceTransferViewModel(
            syncHandler = scope.a(null, SyncHandler::class, null),
            analyticsTracker = scope.a(null, AnalyticsTracker::class, null)
        )
    }
}
