/*
 * Hosts the transaction confirmation flow. Launcher.start serialises a
 * TransactionConfirmationDetails into the intent and starts this activity for a result. Once
 * navigation is ready, the details are read back and passed as the start argument of the
 * confirmation graph, where ConfirmTransactionFragment picks them up.
 */
package jaja.co.uk.presentation.screens.transaction.confirmTransaction

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import app.menu.ToolbarActivity

class ConfirmTransactionActivity : ToolbarActivity() {
    override fun shouldObserveAuthorization(): Boolean = false

    override fun onNavControllerReady(navController: NavController) {
        // The cast needs the extra that Launcher.start puts in, and a missing or different extra
        // makes it throw.
        intent.getSerializableExtra(TRANSACTION_DETAILS).let {
            navController.setGraph(
                R.navigation.confirm_transaction_graph,
                ConfirmTransactionFragmentArgs(it as TransactionConfirmationDetails).toBundle()
            )
        }
    }

    object Launcher {
        fun start(
            activity: FragmentActivity,
            details: TransactionConfirmationDetails
        ) {
            // Any result comes back to the calling activity with request code 127.
            activity.startActivityForResult(
                Intent(activity, ConfirmTransactionActivity::class.java).also {
                    it.putExtra(TRANSACTION_DETAILS, details)
                },
                CONFIRM_TRANSACTION_REQUEST_CODE
            )
        }
    }

    companion object {
        /** The launcher's start, under the name the card tab calls. */
        fun start(activity: FragmentActivity, details: TransactionConfirmationDetails) = Launcher.start(activity, details)

        private const val TRANSACTION_DETAILS: String = "transaction_details"
        private const val CONFIRM_TRANSACTION_REQUEST_CODE = 127
    }
}
