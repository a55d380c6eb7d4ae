/*
 * Toolbar screen that hosts the balance-transfer navigation graph and creates its view model when
 * content is set up.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import androidx.navigation.NavController

class BalanceTransferActivity : ToolbarActivity() {

    /**
     * NONE skips locking, so this must be read on one thread.
     */
    private val viewModel: BalanceTransferViewModel by lazy(LazyThreadSafetyMode.NONE) {
        BalanceTransferViewModelProvider(this).invoke()
    }

    override fun setUpContent() {
        // Only forces the view model to be created.
        viewModel
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.graph_balance_transfer)
    }
}
