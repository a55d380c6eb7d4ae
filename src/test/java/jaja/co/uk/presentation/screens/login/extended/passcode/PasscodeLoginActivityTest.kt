/*
 * Opens PasscodeLoginActivity with the intent its AuthorizationResultContract builds from the
 * seeded customer's phone number and EXTENDED params. Then it taps the PasscodeView's buttons by
 * label and reads the result code the activity finishes with.
 */
package jaja.co.uk.presentation.screens.login.extended.passcode

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthRequestParams
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.passcode.reset.ResetPasscodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reset.ResetPasscodeResult

/** L2: the passcode entry the log-in chats open; its result codes as the chats read them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasscodeLoginActivityTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    private fun open(): PasscodeLoginActivity {
        clients.startLoggedIn("passcode-login-test.realm")
        // The contract makes the same intent the chats start the screen with, so the screen reads
        // the same extras.
        val intent = PasscodeLoginActivity.AuthorizationResultContract().createIntent(ApplicationProvider.getApplicationContext(),
            Pair(clients.backend.state.customer.phoneNumber, AuthRequestParams.EXTENDED))
        return Robolectric.buildActivity(PasscodeLoginActivity::class.java, intent).setup().get()
    }

    /**
     * Looks through the view's direct children and its keypad's children for a Button with the
     * label; first() throws when none matches.
     */
    private fun PasscodeView.tap(label: String) {
        ((0 until childCount).map { getChildAt(it) } + (0 until binding.keypad.childCount).map { binding.keypad.getChildAt(it) })
            .filterIsInstance<Button>().first { it.text == label }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun forgotPasscodeOpensTheResetAndACancelledResetClosesWith222() {
        val activity = open()
        activity.binding.vPasscode.tap(activity.getString(R.string.passcode_forgot))
        val reset = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ResetPasscodeActivity::class.java.name, reset.intent.component!!.className)

        // A cancelled reset, answered with the Cancelled result extra, makes the screen finish
        // with 222.
        shadowOf(activity).receiveResult(reset.intent, Activity.RESULT_CANCELED, Intent().putExtra("reset_result", ResetPasscodeResult.Cancelled))
        assertEquals(222, shadowOf(activity).resultCode)
    }

    @Test
    fun theFifthWrongPasscodeClosesWith220() {
        val activity = open()
        // Makes five rounds, each typing "00000" key by key.
        repeat(5) { attempt ->
            "00000".forEach { activity.binding.vPasscode.tap(it.toString()) }
            // The wait ends when the screen finishes or its dots are back to five empty circles,
            // meaning the wrong passcode was taken and cleared.
            clients.idleUntil { activity.isFinishing || activity.binding.vPasscode.binding.dots.text == "○○○○○" }
            // Only the fifth round (attempt 4) may finish the screen; the first four must leave it
            // open.
            assertEquals(attempt == 4, activity.isFinishing)
        }
        assertEquals(220, shadowOf(activity).resultCode)
    }
}
