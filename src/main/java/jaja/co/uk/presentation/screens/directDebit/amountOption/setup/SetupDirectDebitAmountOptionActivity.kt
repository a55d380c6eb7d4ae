package jaja.co.uk.presentation.screens.directDebit.amountOption.setup

import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import androidx.navigation.NavController

class SetupDirectDebitAmountOptionActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        // The graph is set without arguments, so its start destination receives none.
        navController.setGraph(R.navigation.setup_amount_option_graph)
    }

}
