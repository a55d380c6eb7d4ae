/*
 * Hosts the reset-passcode graph and returns its end to the caller: the chat fragment calls
 * finishWith, and Back does so with Cancelled.
 */
package jaja.co.uk.presentation.screens.passcode.reset

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import androidx.navigation.NavController
import reset.ResetPasscodeResult

/**
 * Hosts the forgot-passcode chat (reset_passcode_graph) for the phone number in "phone_number";
 * the journey's end is handed back under "reset_result".
 */
class ResetPasscodeActivity : ToolbarActivity() {

    override fun onNavControllerReady(navController: NavController) {
        // The graph's argument is named "phoneNumber", so the extra is copied under that key; a
        // missing extra passes null.
        navController.setGraph(
            R.navigation.reset_passcode_graph,
            Bundle().apply { putString("phoneNumber", intent.getStringExtra("phone_number")) }
        )
    }

    fun finishWith(result: ResetPasscodeResult) {
        // Only Success gives RESULT_OK; the result object itself is attached under "reset_result"
        // either way.
        setResult(
            if (result is ResetPasscodeResult.Success) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            Intent().putExtra("reset_result", result)
        )
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWith(ResetPasscodeResult.Cancelled)
    }
}
