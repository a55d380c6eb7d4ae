/*
 * Hosts the go-green flow by setting go_green_graph on the nav controller that the toolbar
 * activity supplies.
 */
package jaja.co.uk.presentation.screens.statement.goGreen

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

class GoGreenActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.go_green_graph)
    }
}
