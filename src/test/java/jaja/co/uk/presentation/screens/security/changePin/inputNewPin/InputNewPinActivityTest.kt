/*
 * Runs the new-PIN screen against the local back end and types PINs through the PasscodeView type
 * helper. 1234 must be refused with the more-secure-PIN error, while 4829 typed twice must finish
 * the screen with OK and return it as paramPIN. There is no idling between type calls, so the
 * checks rely on the screen reacting to typed digits without queued looper work.
 */
package jaja.co.uk.presentation.screens.security.changePin.inputNewPin

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.common.widgets.passcode.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** S4: the change-PIN chat's new PIN, typed twice; a weak one is refused first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputNewPinActivityTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theNewPinTypedTwiceGoesBackToTheChat() {
        clients.startLoggedIn("input-new-pin-test.realm")
        val activity = Robolectric.buildActivity(InputNewPinActivity::class.java,
            InputNewPinActivity.getIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // Drains queued work from setup before the keypad is used.
        shadowOf(Looper.getMainLooper()).idle()
        val keypad = activity.findViewById<PasscodeView>(R.id.passcodeView)

        keypad.type("1234")
        // The error must show right after the first full entry of 1234.
        assertEquals(activity.getString(R.string.enter_more_secure_pin), keypad.binding.errorText.text.toString())
        keypad.type("4829")
        // The second identical entry confirms the PIN and finishes the screen.
        keypad.type("4829")

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The PIN itself goes back in the result under paramPIN.
        assertEquals("4829", shadowOf(activity).resultIntent.getStringExtra("paramPIN"))
    }
}
