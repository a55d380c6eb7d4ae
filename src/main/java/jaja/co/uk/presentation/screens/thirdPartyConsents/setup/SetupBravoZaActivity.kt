/*
 * Starts the third-party setup navigation graph once the toolbar host hands over its
 * NavController, passing the intent's consentId and callbackUrl as the graph's start arguments.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.setup

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class SetupBravoZaActivity : ToolbarActivity() {
    override fun onNavControllerReady(navController: NavController) {
        // A missing consentId stops the screen with an exception, while callbackUrl may pass on as
        // null.
        val consentId = intent.getStringExtra("consentId")
            ?: throw IllegalStateException("CONSENT_ID is missing")
        val callbackUrl = intent.getStringExtra("callbackUrl")

        val bundle = bundleOf(
            "consentId" to consentId,
            "callbackUrl" to callbackUrl,
        )

        navController.setGraph(R.navigation.graph_setup_third_party, bundle)
    }
}
