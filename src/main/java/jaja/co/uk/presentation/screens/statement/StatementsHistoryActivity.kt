/*
 * Sets statement_graph on the nav controller that the toolbar activity supplies, and touches the
 * lazy DradaLioViewModel delegate in initViews so that the view model is created there.
 */
package jaja.co.uk.presentation.screens.statement

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import app.statement.history.DradaLioViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatementsHistoryActivity : ToolbarActivity() {

    private val viewModel: DradaLioViewModel by viewModel()

    override fun initViews() {
        // Forces the view model to be created.
        viewModel
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.statement_graph)
    }
}
