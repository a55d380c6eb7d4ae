/*
 * Gives the toolbar host the app security navigation graph once its NavController is ready.
 */
package jaja.co.uk.presentation.screens.security

import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class AppSecurityActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.app_security_graph)
    }
}
