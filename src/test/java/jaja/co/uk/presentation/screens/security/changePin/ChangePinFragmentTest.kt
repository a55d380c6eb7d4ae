/*
 * Hosts the change-PIN fragment in a bare activity under the real application, with the local back
 * end started once for the class. The test taps the chat's CVV button and checks that
 * InputCVVActivity was started for a result with actionName cvv. It then returns a hand-built OK
 * result carrying a paramCVV value and checks that the create-new-PIN button starts
 * InputNewPinActivity. The CVV screen itself is never run.
 */
package jaja.co.uk.presentation.screens.security.changePin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.screens.security.changePin.inputCVV.InputCVVActivity
import jaja.co.uk.presentation.screens.security.changePin.inputNewPin.InputNewPinActivity
import java.time.Duration
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The change-PIN chat (S2): its CVV step opens the CVV screen, whose answer leads to the new-PIN screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class ChangePinFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Fifty rounds of two simulated seconds each, with a 10 ms real sleep between them so
     * background work can post back to the main looper.
     */
    private fun idle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(10)
        }
    }

    /**
     * Taps whichever view under the window shows the given string's text.
     */
    private fun AppCompatActivity.primary(label: Int) = window.decorView.tapText(getString(label))

    @Test
    fun cvvAnswerMovesTheChatOnToTheNewPinScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChangePinFragment()).commitNow()
        idle()

        host.primary(R.string.change_pin_button_enter_cvv)
        idle()
        // Taking the next started activity consumes it, so the later call sees only the new-PIN
        // start.
        val cvv = shadowOf(host).nextStartedActivityForResult
        assertEquals(InputCVVActivity::class.java.name, cvv.intent.component!!.className)
        // The CVV screen is told which chat action it answers, and the hand-built answer below
        // echoes it.
        assertEquals("cvv", cvv.intent.getStringExtra("actionName"))

        // Mirrors what InputCVVActivity returns on success: the action name and a scope token
        // under paramCVV.
        val answer = Intent().putExtra("actionName", "cvv").putExtra("paramCVV", "scope-token")
        // Delivers the result as if the CVV screen had finished with OK, so the chat moves on to
        // its new-PIN step.
        shadowOf(host).receiveResult(cvv.intent, Activity.RESULT_OK, answer)
        idle()
        host.primary(R.string.change_pin_button_create_new_pin)
        idle()
        val newPin = shadowOf(host).nextStartedActivityForResult
        assertEquals(InputNewPinActivity::class.java.name, newPin.intent.component!!.className)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
