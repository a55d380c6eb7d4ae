/*
 * Starts the cashback transfer navigation graph, with no start arguments, once the toolbar
 * activity's navigation controller is ready.
 */
package jaja.co.uk.presentation.screens.cashback.transfer

import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class TransferCashbackActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.graph_transfer_cashback)
    }

    companion object {
        const val defaultCode = 0
    }
}
