/*
 * Hosts the delivery address flow by installing its navigation graph once the toolbar activity's
 * navigation controller is ready.
 */
package jaja.co.uk.presentation.screens.card.orderReplacement.deliveryAddress

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

class DeliveryAddressActivity: ToolbarActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.delivery_address_graph)
    }

}
