/*
 * Hosts the last step of a passcode reset by passing the token and phone number from the launching
 * intent to the navigation graph as its start arguments, under the key names the fragment's
 * argument parser reads.
 */
package jaja.co.uk.presentation.screens.passcode.reset.complete

import android.os.Bundle
import app.authorization.UpdateMode
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity
import androidx.navigation.NavController

class ResetPasscodeFinalStepActivity : ToolbarActivity() {

    override val shouldShowBackButton: Boolean
        get() = false

    override val refreshMode: UpdateMode
        get() = UpdateMode.DELAYED

    override fun onNavControllerReady(navController: NavController) {
        // With no extras, no graph is set; a missing value falls back to an empty string, so both
        // keys always reach the graph non-null.
        intent.extras?.let { bundle ->
            val token = bundle.getString("token", "")
            val phone = bundle.getString("phone", "")
            navController.setGraph(
                R.navigation.reset_passcode_final_graph,
                Bundle().apply {
                    putString("token4ScopeAction", token)
                    putString("phoneNumber", phone)
                }
            )
        }
    }
}
