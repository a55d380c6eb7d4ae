/*
 * Toolbar host for card-detail entry: it reports UpdateMode.DELAYED as its refresh mode and
 * installs enter_card_details_graph once the base class supplies a nav controller.
 */
package jaja.co.uk.presentation.common.chat.actions.cardDetails

import androidx.navigation.NavController
import app.authorization.UpdateMode
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class EnterCardDetailsActivity : ToolbarActivity() {

    override val refreshMode: UpdateMode
        get() = UpdateMode.DELAYED

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.enter_card_details_graph)
    }
}
