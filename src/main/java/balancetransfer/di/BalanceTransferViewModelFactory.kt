package balancetransfer.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dispatchers.DispatcherProvider
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel

/**
 * Builds BalanceTransferViewModel with only a DispatcherProvider; it needs no values from the
 * caller.
 */
internal object BalanceTransferViewModelFactory : (Scope, ParametersHolder) -> BalanceTransferViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): BalanceTransferViewModel =
        BalanceTransferViewModel(
            scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        )
}
