/*
 * Starts the credit limit navigation graph when the navigation controller is ready, and overrides
 * refreshMode so that it always returns UpdateMode.NONE.
 */
package jaja.co.uk.presentation.screens.credit

import androidx.navigation.NavController
import app.authorization.UpdateMode
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class CreditLimitActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.credit_limit_graph)
    }

    override val refreshMode: UpdateMode get() = UpdateMode.NONE
}
