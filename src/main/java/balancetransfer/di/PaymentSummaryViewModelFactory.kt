package balancetransfer.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.balancetransfer2.BalanceTransferOffersViewModel
import app.sync2.SyncStatusProvider
import analytics.AnalyticsTracker

/**
 * Builds BalanceTransferOffersViewModel, not a payment summary model. It needs SyncStatusProvider
 * and AnalyticsTracker and no values from the caller.
 */
internal object PaymentSummaryViewModelFactory : (Scope, ParametersHolder) -> BalanceTransferOffersViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): BalanceTransferOffersViewModel {
        return BalanceTransferOffersViewModel(
            syncStatusProvider = scope.get<SyncStatusProvider>(SyncStatusProvider::class, null, null),
            analyticsTracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
        )
    }
}
