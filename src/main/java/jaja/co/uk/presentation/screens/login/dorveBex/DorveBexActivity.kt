/*
 * Hosts the pending-agreement navigation graph in a toolbar activity and ignores the back button,
 * so the user cannot leave by it.
 */
package jaja.co.uk.presentation.screens.login.dorveBex

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

class DorveBexActivity : ToolbarActivity() {
    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Launches with a plain explicit intent that carries no extras or flags.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DorveBexActivity::class.java))
        }
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.pending_agreement_graph)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
