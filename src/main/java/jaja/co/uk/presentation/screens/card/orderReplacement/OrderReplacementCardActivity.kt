/*
 * Opens the card replacement flow at a screen chosen by the replacement status that a fragment
 * passes in. Launcher.start puts the status into the intent under the ACTION key. Once the
 * navigation controller is ready, the activity reads the status back, inflates the replacement
 * graph, sets the graph's start destination from the status and installs it. If no status can be
 * read, no graph is set.
 */
package jaja.co.uk.presentation.screens.card.orderReplacement

import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.customeredit.getCustomerEditAction
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CustomerEditActions

class OrderReplacementCardActivity: ToolbarActivity() {

    object Launcher {
        /**
         * The enum value goes in as a Serializable extra, and onNavControllerReady reads it back
         * under the same key.
         */
        fun start(fragment: Fragment, action: CustomerEditActions.ReplacementStatus) {
            val intent = Intent(
                fragment.context,
                OrderReplacementCardActivity::class.java
            )
            intent.putExtra(ACTION, action)
            fragment.startActivity(intent)
        }
    }

    companion object {
        private const val ACTION = "action"
        const val DEFAULT_CODE = 0
    }

    override fun onNavControllerReady(navController: NavController) {

        // On API 33 and above the status comes from getCustomerEditAction. Older versions use the
        // deprecated untyped getSerializableExtra with a safe cast, so a missing or wrongly typed
        // extra there gives null.
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.let {
                it.getCustomerEditAction()
            }
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(ACTION) as? CustomerEditActions.ReplacementStatus
        } as CustomerEditActions.ReplacementStatus?

        action?.let { replacementStatus ->
            val graph = navController.navInflater
                .inflate(R.navigation.order_repayment_card_graph)
            when (replacementStatus) {
                CustomerEditActions.ReplacementStatus.CAN_REQUEST -> {
                    graph.setStartDestination(R.id.orderReplacementCardFragment)
                }

                CustomerEditActions.ReplacementStatus.NEW_CARD_ALREADY_REQUESTED -> {
                    graph.setStartDestination(R.id.cardAlreadyOrderedFragment)
                }

                CustomerEditActions.ReplacementStatus.REACHED_REPLACEMENT_LIMIT -> {
                    graph.setStartDestination(R.id.cardLimitReachedFragment)
                }

                CustomerEditActions.ReplacementStatus.CARD_WAS_REPORTED_AS_LOST_OR_STOLEN -> {
                    graph.setStartDestination(R.id.fendeNiaCardWasReportedFragment)
                }
            }
            // Passing null start arguments means the chosen destination opens with none. When the
            // status is null this step never runs.
            navController.setGraph(graph, null)
        }
    }
}
