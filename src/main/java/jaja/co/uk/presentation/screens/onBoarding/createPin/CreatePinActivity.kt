/*
 * Hosts the PIN-creation navigation graph in a toolbar activity and gives callers a result
 * contract that starts it with no input and returns the chosen PIN.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPin

import android.app.Activity
import android.content.Intent
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import jaja.asda.co.uk.R
import androidx.navigation.NavController
import app.menu.ToolbarActivity

class CreatePinActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.create_pin_graph)
    }

    class PinCodeResultContract : ActivityResultContract<Unit, String?>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, CreatePinActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            // A cancelled activity or one that returns no data yields null.
            if (resultCode != Activity.RESULT_OK || intent == null) return null
            return intent.getStringExtra("pin_code")
        }
    }
}
