package balancetransfer.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.balancetransfer2.BalanceTransferOffersViewModel
import app.sync2.SyncStatusProvider
import dispatchers.DispatcherProvider

/**
 * Builds BalanceTransferOffersViewModel, not a payment summary model. It needs SyncStatusProvider
 * and DispatcherProvider and no values from the caller.
 */
internal object PaymentSummaryViewModelFactory : (Scope, ParametersHolder) -> BalanceTransferOffersViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): BalanceTransferOffersViewModel {
        return BalanceTransferOffersViewModel(
            offersRepository = scope.get<SyncStatusProvider>(SyncStatusProvider::class, null, null),
            dispatcherProvider = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        )
    }
}
