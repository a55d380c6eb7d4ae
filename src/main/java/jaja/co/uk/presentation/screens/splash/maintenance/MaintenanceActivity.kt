package jaja.co.uk.presentation.screens.splash.maintenance

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

/**
 * The blocking screen of the start-up gate: the service maintenance message, or the invalid
 * device time screen, chosen by the "entryPoint" extra.
 */
class MaintenanceActivity : ToolbarActivity() {

    enum class EntryPoint {
        REQUIRED_SERVICE_UNAVAILABLE,
        DEVICE_TIME_INCORRECT,
    }

    override fun onNavControllerReady(navController: NavController) {
        val graph = navController.navInflater.inflate(R.navigation.graph_maintenance)
        if (intent.getSerializableExtra(EXTRA_ENTRY_POINT) == EntryPoint.DEVICE_TIME_INCORRECT) {
            graph.setStartDestination(R.id.deviceTimeInvalidFragment)
        }
        navController.graph = graph
    }

    companion object {
        const val EXTRA_ENTRY_POINT = "entryPoint"
    }
}
