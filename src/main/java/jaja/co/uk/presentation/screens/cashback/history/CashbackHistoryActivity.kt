/*
 * Runs the cashback history flow inside the toolbar base activity, creating the Koin-provided view
 * model during content setup and installing the cashback history navigation graph once the base
 * class hands over a nav controller.
 */
package jaja.co.uk.presentation.screens.cashback.history

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import app.cashback.history.CashbackHistoryViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CashbackHistoryActivity : ToolbarActivity() {

    val viewModel: CashbackHistoryViewModel by viewModel()

    override fun setUpContent() {
        // Forces the lazily resolved view model to be created
        viewModel
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.graph_cashback_history)
    }
}
