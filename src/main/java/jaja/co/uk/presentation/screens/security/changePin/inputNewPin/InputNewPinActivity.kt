/*
 * Hosts the new-PIN flow in a toolbar activity whose navigation graph is set once the nav
 * controller is ready. Callers start it through getIntent and read the chosen PIN from the
 * activity result.
 */
package jaja.co.uk.presentation.screens.security.changePin.inputNewPin

import android.content.Context
import android.content.Intent
import app.menu.ToolbarActivity

import jaja.asda.co.uk.R

import androidx.navigation.NavController

class InputNewPinActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        // The start fragment comes from this graph, so nothing is shown until the controller
        // exists.
        navController.setGraph(R.navigation.input_new_pin_graph)
    }

    companion object {
        const val REQUEST_CODE = 0

        /** Opens the new-PIN screen; the PIN typed twice comes back as "paramPIN". */
        fun getIntent(context: Context) = Intent(context, InputNewPinActivity::class.java)
    }
}
