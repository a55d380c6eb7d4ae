/*
 * Hosts the customer migration flow by setting customer_migration_graph as the navigation graph
 * once the toolbar activity's NavController is ready.
 */
package jaja.co.uk.presentation.screens.discover.customerMigration

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

class CustomerMigrationActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.customer_migration_graph)
    }

    companion object
}
