/*
 * Resolves the transaction-authorization view model through Koin against the activity's view-model
 * store, so every call while that store lives returns one shared instance.
 */
package jaja.co.uk.presentation.screens.authorization

import androidx.activity.ComponentActivity
import app.transaction.confirm.TransactionAuthorizationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves [TransactionAuthorizationViewModel] for [activity].
 */
class AuthorizationSecondaryViewModelProvider(
    private val activity: ComponentActivity
) : () -> TransactionAuthorizationViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): TransactionAuthorizationViewModel {
        // Arguments in order: class, store, no key, default creation extras, no qualifier, the
        // activity's Koin scope, no parameters.
        return resolveViewModel(
            TransactionAuthorizationViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
    }
}
