/*
 * Hosts the export document graph. The graph starts at whichever destination the launching intent
 * names, and the intent's "extraParam" bundle becomes that destination's arguments.
 */
package jaja.co.uk.presentation.screens.document

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

class ExportDocumentActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        // The !! makes the activity fail with a NullPointerException when it is started without
        // extras.
        val extras = intent?.extras!!
        // The start destination of the export graph is chosen by the caller.
        val fragmentId = extras.getInt("extraFragmentId")
        // The graph is inflated and given its start destination before setGraph, so the caller's
        // screen opens first.
        val fragmentGraph = navController.navInflater.inflate(R.navigation.export_document_graph)
        fragmentGraph.setStartDestination(fragmentId)
        navController.setGraph(fragmentGraph, extras.getBundle("extraParam"))
    }

}
