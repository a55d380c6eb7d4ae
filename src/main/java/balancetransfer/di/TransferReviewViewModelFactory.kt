/*
 * Resolves both dependencies from the Koin scope on each call and never reads the parameters
 * holder, so any parameters a caller passes are ignored.
 */
package balancetransfer.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.balancetransfer.confirmation.SubmitBalanceTransferViewModel
import app.sync2.SyncHandler
import dispatchers.DispatcherProvider

/**
 * Builds SubmitBalanceTransferViewModel from SyncHandler and DispatcherProvider; it needs no values
 * from the caller.
 */
internal object TransferReviewViewModelFactory : (Scope, ParametersHolder) -> SubmitBalanceTransferViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubmitBalanceTransferViewModel {
        // Named arguments are used, so the order of the constructor's parameters does not matter
        // here.
        return SubmitBalanceTransferViewModel(
            transferRepository = scope.get<SyncHandler>(SyncHandler::class, null, null),
            analyticsTracker = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        )
    }
}
