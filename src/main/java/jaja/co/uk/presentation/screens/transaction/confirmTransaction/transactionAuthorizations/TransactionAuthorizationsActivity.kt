package jaja.co.uk.presentation.screens.transaction.confirmTransaction.transactionAuthorizations

import android.os.Bundle
import android.os.Parcelable
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.transactions.TransactionsConfirmationDetails
import java.io.Serializable
import app.menu.ToolbarActivity
import androidx.navigation.NavController

class TransactionAuthorizationsActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        // The extra must be present. A missing extra yields null, and the cast to a non-null type
        // throws.
        val transactionsDetails =
            intent.getSerializableExtra("transaction_details") as TransactionsConfirmationDetails
        // Same rules as ConfirmTransactionFragmentArgs.toBundle: the "transactions" key, with
        // Parcelable preferred over Serializable.
        val args = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(TransactionsConfirmationDetails::class.java)) {
                putParcelable(
                    "transactions",
                    transactionsDetails as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(TransactionsConfirmationDetails::class.java)) {
                putSerializable(
                    "transactions",
                    transactionsDetails as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    TransactionsConfirmationDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        // Setting the graph here hands args to the start destination as its arguments.
        navController.setGraph(
            graphResId = R.navigation.transaction_authorizations_graph,
            startDestinationArgs = args
        )
    }

    companion object {
        const val REQUEST_FLAGS = 0
    }
}
