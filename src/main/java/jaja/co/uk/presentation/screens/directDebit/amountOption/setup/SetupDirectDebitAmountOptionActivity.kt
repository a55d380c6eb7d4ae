package jaja.co.uk.presentation.screens.directDebit.amountOption.setup

import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import androidx.navigation.NavController

class SetupDirectDebitAmountOptionActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        // The Payments row ("update") changes the direct debit in force; the set-up chat picks a new
        // one's amount. The graph is set without arguments, so its start destination receives none.
        navController.setGraph(navController.navInflater.inflate(R.navigation.setup_amount_option_graph).apply {
            if (intent.getBooleanExtra("update", false)) setStartDestination(R.id.updateDirectDebitAmountOptionFragment)
        }, null)
    }

}
