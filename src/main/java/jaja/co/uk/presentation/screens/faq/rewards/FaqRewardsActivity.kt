/*
 * Hosts the rewards FAQ screens by setting their navigation graph once the toolbar activity's
 * navigation controller is ready.
 */
package jaja.co.uk.presentation.screens.faq.rewards

import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class FaqRewardsActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.graph_faq_rewards)
    }
}
