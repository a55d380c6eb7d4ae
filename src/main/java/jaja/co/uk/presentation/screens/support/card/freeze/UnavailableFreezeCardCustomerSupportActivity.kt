/*
 * Hosts the support flow for a card freeze or unfreeze that cannot be done. Callers start it
 * through start or Launcher with a FreezeAction. The action travels as an intent extra and, once
 * the NavController exists, is passed on as the navigation graph's start arguments.
 */
package jaja.co.uk.presentation.screens.support.card.freeze

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import androidx.fragment.app.Fragment
import app.menu.ToolbarActivity

class UnavailableFreezeCardCustomerSupportActivity : ToolbarActivity() {

    object Launcher {
        fun start(fragment: Fragment, action: FreezeAction) {
            val intent = Intent(fragment.context, UnavailableFreezeCardCustomerSupportActivity::class.java).apply {
                putExtra(ACTION_KEY, action)
            }

            fragment.startActivity(intent)
        }
    }

    override fun onNavControllerReady(navController: NavController) {
        // The cast throws if the extra is absent, so this activity must be started through
        // Launcher.
        val action = intent.getSerializableExtra(ACTION_KEY) as FreezeAction
        val bundle = Bundle().apply { putSerializable(ARGS_ACTION_KEY, action) }
        navController.setGraph(R.navigation.graph_card_unavailable_freeze, bundle)
    }

    companion object {
        const val DEFAULT_CODE = 0

        /** Opens this screen from the card screen for [action]. */
        fun start(fragment: Fragment, action: FreezeAction) = Launcher.start(fragment, action)

        private const val ACTION_KEY = "freeze_action"
        private const val ARGS_ACTION_KEY = "action"
    }
}
