package jaja.co.uk.presentation.screens.balanceTransfer

import androidx.activity.ComponentActivity
import scopes.FragmentScopeHelper
import viewmodels.ViewModelResolver

/**
 * Resolves [BalanceTransferViewModel] for [activity].
 */
class BalanceTransferViewModelProvider(
    private val activity: ComponentActivity
) : () -> BalanceTransferViewModel {

    override fun invoke(): BalanceTransferViewModel {
        // Passes a null last argument, so no parameter provider is supplied; the store and
        // creation extras both come from activity.
        return ViewModelResolver.resolveViewModel(
            BalanceTransferViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            FragmentScopeHelper.getKoin(activity),
            null
        )
    }
}
