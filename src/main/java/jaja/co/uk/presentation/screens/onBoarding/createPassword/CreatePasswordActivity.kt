/*
 * Hosts the create-password navigation graph and exposes a result contract so a caller can launch
 * it and receive the chosen password as a string.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPassword

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class CreatePasswordActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.graph_create_password)
    }

    class PasswordResultContract : ActivityResultContract<Unit, String?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, CreatePasswordActivity::class.java)
        }

        /**
         * Returns the "password" extra only for RESULT_OK with an intent; cancelling, a missing
         * intent or a missing extra all give null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getStringExtra("password")
            } else {
                null
            }
        }
    }
}
