/*
 * Shows the enter-PIN navigation graph and finishes with RESULT_OK as soon as the activity-scoped
 * view model emits a navigation value.
 */
package jaja.co.uk.presentation.screens.security.enterPin

import android.app.Activity
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import pin.EnterPinViewModel

class EnterPinActivity : ToolbarActivity() {

    private val viewModel: EnterPinViewModel by viewModel()

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.enter_pin_graph)
    }

    override fun setUpContent() {
        // Any emitted value ends the screen, and the passcode string is not put in the result.
        viewModel.navigation.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
