package balancetransfer.di

import analytics.AnalyticsTracker
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel

/**
 * Builds BalanceTransferViewModel with only an AnalyticsTracker; it needs no values from the
 * caller.
 */
internal object BalanceTransferViewModelFactory : (qb0.d_2, nb0.a_2) -> BalanceTransferViewModel {
    override fun invoke(scope: qb0.d_2, holder: nb0.a_2): BalanceTransferViewModel =
        BalanceTransferViewModel(
            scope.a(null, AnalyticsTracker::class, null)
        )
}
