package jaja.co.uk.presentation.screens.authorization

import androidx.activity.ComponentActivity
import app.transaction.confirm.TransactionAuthorizationViewModel
import scopes.FragmentScopeHelper
import viewmodels.ViewModelResolver

/**
 * Resolves [TransactionAuthorizationViewModel] for [activity].
 */
class AuthorizationSecondaryViewModelProvider(
    private val activity: ComponentActivity
) : () -> TransactionAuthorizationViewModel {

    override fun invoke(): TransactionAuthorizationViewModel {
        // Same call as AuthorizationViewModelProvider except that the last argument is null
        // instead of a journey extra provider.
        return ViewModelResolver.resolveViewModel(
            TransactionAuthorizationViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            FragmentScopeHelper.getKoin(activity),
            null
        )
    }
}
