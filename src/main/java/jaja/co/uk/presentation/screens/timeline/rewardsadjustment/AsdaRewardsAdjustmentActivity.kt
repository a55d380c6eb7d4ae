/*
 * Opens the rewards-adjustment navigation graph and passes the body text from the launching intent
 * to its start destination as the bodyCopy argument.
 */
package jaja.co.uk.presentation.screens.timeline.rewardsadjustment

import android.os.Bundle
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class AsdaRewardsAdjustmentActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        // If the intent has no extras, the graph is never set, so nothing is shown.
        intent?.extras?.let { extras ->
            val bodyCopy = extras.getString(EXTRA_BODY_COPY, EMPTY_BODY)
            val args = Bundle().apply { putString("bodyCopy", bodyCopy) }
            navController.setGraph(R.navigation.asda_rewards_adjustment_graph, args)
        }
    }

    companion object {
        private const val EXTRA_BODY_COPY = "EXTRA_BODY_COPY"
        private const val EMPTY_BODY = ""
    }
}
