/*
 * Hosts the FAQ screens by setting the FAQ navigation graph once the navigation controller is
 * ready.
 */
package jaja.co.uk.presentation.screens.faq

import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class FaqActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.graph_faq)
    }
}
