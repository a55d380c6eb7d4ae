/*
 * Callback that finishes the whole activity when the view model's finishOnBack is true, and
 * otherwise calls the fragment's canNavigateUp.
 */
package credit.limit

import jaja.co.uk.presentation.screens.credit.requestCredit.RequestCreditLimitFragment

class CloseOrBackAction(private val fragment: RequestCreditLimitFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.finishOnBack)
            fragment.requireActivity().finish()
        else
            fragment.canNavigateUp()
    }
}
