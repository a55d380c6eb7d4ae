/*
 * Opens the PIN entry screen while logged in to the local back end and presses the keypad's
 * buttons by label for 4, 8, 2 and 1. After the looper is drained, the activity must be finishing
 * with RESULT_OK.
 */
package jaja.co.uk.presentation.screens.security.enterPin

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** S5: the card PIN, four digits typed once, closes the screen with OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnterPinActivityTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun fourDigitsCloseTheScreenWithOk() {
        clients.startLoggedIn("enter-pin-test.realm")
        // Built without extras, so it runs with an empty start intent.
        val activity = Robolectric.buildActivity(EnterPinActivity::class.java).setup().get()
        val keypad = activity.findViewById<PasscodeView>(R.id.vPasscode)
        "4821".forEach { digit ->
            (0 until keypad.binding.keypad.childCount).map { keypad.binding.keypad.getChildAt(it) as Button }
                .first { it.text == digit.toString() }.performClick()
        }
        // Runs the work posted by the fourth press, which finishes the screen.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Finishing is checked as well as the result code, since a result set without finish would
        // not close the screen.
        assertEquals(true, activity.isFinishing)
    }
}
