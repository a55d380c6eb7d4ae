/*
 * Opens the email-confirmation navigation graph with the masked email it was launched with. The
 * launcher puts the address in the intent under one key, and onNavControllerReady copies it into
 * the graph's start arguments under the key the fragment reads.
 */
package jaja.co.uk.presentation.screens.splash.emailConfirmation

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import launcher.IntentLauncher
import app.menu.ToolbarActivity

class ConfirmEmailActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        val maskedEmail = intent.getStringExtra(EXTRA_MASKED_EMAIL)
        // The intent extra is handed to the navigation graph as its start argument
        val args =
            maskedEmail?.let { Bundle().apply { putString(EXTRA_MASKED_EMAIL_PATH, it) } }
        navController.setGraph(R.navigation.graph_email_confirmation, args)
    }

    object EmailConfirmationLauncher {
        @JvmStatic
        fun launch(intentLauncher: IntentLauncher, activity: Activity, maskedEmail: String?) {
            IntentLauncher.launch(activity, ConfirmEmailActivity::class.java, EXTRA_MASKED_EMAIL to maskedEmail)
        }
    }

    companion object {
        private const val EXTRA_MASKED_EMAIL = "masked_email"
        /**
         * Must match the key the confirmation fragment looks up.
         */
        private const val EXTRA_MASKED_EMAIL_PATH = "maskedEmail"
    }

}
