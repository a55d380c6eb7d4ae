/*
 * Hosts the biometrics opt-in flow inside the shared toolbar activity.
 */
package jaja.co.uk.presentation.screens.splash.enableBiometrics

import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class EnableBiometricsActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        navController.apply {
            // Set only after the base class supplies a ready controller.
            setGraph(R.navigation.graph_enable_biometrics)
        }
    }
}
