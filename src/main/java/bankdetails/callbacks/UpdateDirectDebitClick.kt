/*
 * Navigates the bank details fragment along the update direct debit action when invoked.
 */
package bankdetails.callbacks

import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.directDebit.bankDetails.view.ViewBankDetailsFragment

class UpdateDirectDebitClick(private val fragment: ViewBankDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.navigate(R.id.updateDirectDebitAction)
    }
}
