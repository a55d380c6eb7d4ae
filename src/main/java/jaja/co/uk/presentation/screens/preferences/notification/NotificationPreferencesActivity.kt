/*
 * Gives the toolbar activity its content by setting the notification-preferences graph on the
 * NavController once the base class supplies it.
 */
package jaja.co.uk.presentation.screens.preferences.notification

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

class NotificationPreferencesActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.notif_prefs_graph)
    }
}
