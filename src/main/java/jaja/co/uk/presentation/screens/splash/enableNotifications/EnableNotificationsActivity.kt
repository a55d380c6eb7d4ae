/*
 * Hosts the notifications opt-in flow by loading its graph into the toolbar activity's controller.
 */
package jaja.co.uk.presentation.screens.splash.enableNotifications

import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class EnableNotificationsActivity : ToolbarActivity() {

    /**
     * Unlike the biometrics host, this host opts out of authorization observation.
     */
    override fun shouldObserveAuthorization(): Boolean {
        return false
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.apply {
            setGraph(R.navigation.graph_enable_notifications)
        }
    }
}
