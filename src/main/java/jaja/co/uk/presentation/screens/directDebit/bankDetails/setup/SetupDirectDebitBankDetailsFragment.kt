/*
 * Reuses the update-direct-debit form for first-time setup and relabels its button and title. On
 * submit, it does not perform an update; it returns the entered bank details to the caller as a
 * RESULT_OK result under param_bank_details, then finishes.
 */
package jaja.co.uk.presentation.screens.directDebit.bankDetails.setup

import android.app.Activity
import android.content.Intent
import app.account.model.DirectDebit
import directdebit.update.UpdateDirectDebitFragment
import jaja.asda.co.uk.R

class SetupDirectDebitBankDetailsFragment : UpdateDirectDebitFragment() {

    override val buttonText: String
        get() = getString(R.string.general_button_continue)

    override val screenTitle: String
        get() = getString(R.string.setup_direct_debit_header)

    override fun submitUpdate(bankDetails: DirectDebit.BankDetails) {
        activity?.apply {
            val intent = Intent().apply {
                putExtra("param_bank_details", bankDetails)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

}
