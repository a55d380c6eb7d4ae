/*
 * Hosts the identity verification navigation graph and picks its start destination from the entry
 * point passed in the launch intent. The graph is inflated and, only for the BANNER entry point,
 * started at the process fragment before being set on the controller. Automatic refresh is turned
 * off for this activity.
 */
package jaja.co.uk.presentation.screens.verification.ui

import android.os.Build
import androidx.navigation.NavController
import app.authorization.UpdateMode
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.verification.ui.IdvLauncher.IdvEntryPoint
import util.IntentUtils

internal class IdvActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        val graph = navController.navInflater.inflate(R.navigation.idv_graph)
        // A missing extra, or any value other than BANNER, keeps the start destination declared in
        // the graph.
        if (entryPoint == IdvEntryPoint.BANNER) {
            graph.setStartDestination(R.id.idvProcessFragment)
        }
        navController.graph = graph
    }

    /**
     * Read once on first use; the safe cast turns a missing or wrongly typed extra into null.
     */
    private val entryPoint: IdvEntryPoint? by lazy {
        val launchIntent = IntentUtils.requireIntent(this)
        // The typed extra lookup only exists from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            launchIntent.getSerializableExtra("entryPoint", IdvEntryPoint::class.java)
        } else {
            @Suppress("DEPRECATION")
            launchIntent.getSerializableExtra("entryPoint") as? IdvEntryPoint
        }
    }

    /**
     * NONE for this activity, whatever the base class would otherwise use.
     */
    override val refreshMode: UpdateMode
        get() = UpdateMode.NONE
}
