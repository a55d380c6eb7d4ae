package jaja.co.uk.presentation.screens.directDebit.amountOption.setup

import android.app.Activity
import android.content.Intent
import app.account.model.DirectDebit
import app.provisioning.DirectDebitAmountOptionFragment

class SetupDirectDebitAmountOptionFragment : DirectDebitAmountOptionFragment() {

    /**
     * Instead of updating, hands the option back to the set-up chat under param_amount_option with
     * RESULT_OK.
     */
    override fun onAmountSelected(amountOption: DirectDebit.AmountOption) {
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().putExtra("param_amount_option", amountOption))
            finish()
        }
    }

}
