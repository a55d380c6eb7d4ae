/*
 * When invoked, reads the fragment's LoginViewModel and runs CancelDirectDebitAction in its
 * mainScope, so the work outlives this call and is cancelled with that scope.
 */
package bankdetails.callbacks

import directdebit.CancelDirectDebitAction
import directdebit.LoginViewModel
import jaja.co.uk.presentation.screens.directDebit.bankDetails.view.ViewBankDetailsFragment
import kotlinx.coroutines.launch

class ViewModelLaunchAction(private val fragment: ViewBankDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel: LoginViewModel = fragment.viewModel
        viewModel.mainScope.launch { CancelDirectDebitAction(viewModel)() }
    }
}
