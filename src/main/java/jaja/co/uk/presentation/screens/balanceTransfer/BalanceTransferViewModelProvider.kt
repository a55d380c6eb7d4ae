/*
 * Resolves the balance-transfer view model through Koin in the activity's view-model store and
 * Koin scope, reusing any instance already kept in that store.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Resolves [BalanceTransferViewModel] for [activity].
 */
class BalanceTransferViewModelProvider(
    private val activity: ComponentActivity
) : () -> BalanceTransferViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): BalanceTransferViewModel {
        // Key, qualifier and parameters are null, so no constructor arguments are passed.
        return resolveViewModel(
            BalanceTransferViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
    }
}
