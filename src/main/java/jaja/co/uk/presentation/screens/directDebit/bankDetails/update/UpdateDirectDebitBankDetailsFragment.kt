/*
 * Supplies the update screen's button text and title from string resources and, on submit, returns
 * the entered bank details to the calling activity as an OK result, then closes that activity.
 */
package jaja.co.uk.presentation.screens.directDebit.bankDetails.update

import android.app.Activity
import android.content.Intent
import app.account.model.DirectDebit
import directdebit.update.UpdateDirectDebitFragment
import jaja.asda.co.uk.R

class UpdateDirectDebitBankDetailsFragment : UpdateDirectDebitFragment() {
    override val buttonText: String
        get() = getString(R.string.update_direct_debit_button_text_success)
    override val screenTitle: String
        get() = getString(R.string.bank_info_update_direct_debit)

    override fun submitUpdate(bankDetails: DirectDebit.BankDetails) {
        activity?.apply {
            val result: Intent = Intent().apply {
                // The caller reads the details back under the key param_bank_details.
                putExtra("param_bank_details", bankDetails)
            }
            setResult(Activity.RESULT_OK, result)
        }

        activity?.finish()
    }
}
