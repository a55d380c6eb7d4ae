package jaja.co.uk.presentation.screens.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import transactiondetails.TransactionActivityArgs

/**
 * Shows one transaction (the home graph's transaction details screen and the screens it leads to)
 * outside the home tab, e.g. for a transaction that a new-authorization message names.
 */
class TransactionActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        val args = TransactionActivityArgs(intent.getStringExtra(TRANSACTION_ID)!!)
        val graph = navController.navInflater.inflate(R.navigation.home_graph)
        graph.setStartDestination(R.id.transactionDetailsFragment)
        navController.setGraph(graph, Bundle().apply { putString(TRANSACTION_ID, args.transactionId) })
    }

    companion object {
        private const val TRANSACTION_ID = "transactionId"

        fun start(context: Context, transactionId: String) {
            context.startActivity(
                Intent(context, TransactionActivity::class.java).putExtra(TRANSACTION_ID, transactionId)
            )
        }
    }
}
