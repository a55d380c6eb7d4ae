/*
 * Builds the TransactionAuthorizationViewModel in the store of whichever fragment FragmentProvider
 * returns, not the activity's as in CardViewModelFactory. It uses this fragment's default creation
 * extras and scope.
 */
package jaja.co.uk.presentation.screens.card

import androidx.fragment.app.Fragment
import interceptors.FragmentScopeHelper
import app.transaction.confirm.TransactionAuthorizationViewModel
import viewmodel.resolveViewModel

class OwnerViewModelFactory(
    private val fragment: Fragment,
    private val provider: FragmentProvider
) : () -> TransactionAuthorizationViewModel {
    override fun invoke() =
        resolveViewModel(
            TransactionAuthorizationViewModel::class,
            provider().viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            FragmentScopeHelper.fragmentScope(fragment),
            null
        )
}
