/*
 * Hosts the create-passcode navigation graph and exposes a result contract so a caller can launch
 * it and receive the chosen passcode as a string.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPasscode

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity

class CreatePasscodeActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.graph_create_passcode)
    }

    class PasscodeResultContract : ActivityResultContract<Unit, String?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, CreatePasscodeActivity::class.java)
        }

        /**
         * Returns the "passcode" extra only for RESULT_OK with an intent; a cancelled activity, a
         * missing intent or a missing extra all give null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getStringExtra("passcode")
            } else {
                null
            }
        }
    }
}
