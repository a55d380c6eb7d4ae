/*
 * Toolbar screen whose content is the agreement document navigation graph, set once the nav
 * controller is ready.
 */
package jaja.co.uk.presentation.screens.more.dallaBex

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

class DallaBexActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.agreement_document_graph)
    }
}
