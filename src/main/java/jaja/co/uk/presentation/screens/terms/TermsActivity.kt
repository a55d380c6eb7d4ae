/*
 * Hosts the terms screens by loading the terms navigation graph when the toolbar activity's
 * NavController is ready.
 */
package jaja.co.uk.presentation.screens.terms

import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class TermsActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.terms_graph)
    }
}
