/*
 * Hosts the bank-details update flow: once the toolbar activity's navigation controller is ready,
 * it installs the update_direct_debit_bank_details graph.
 */
package jaja.co.uk.presentation.screens.directDebit.bankDetails.update

import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import androidx.navigation.NavController

class UpdateDirectDebitBankDetailsActivity : ToolbarActivity() {

    companion object {
        const val STABILITY = 0
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.update_direct_debit_bank_details)
    }
}
