/*
 * Runs the CVV screen from InputCVVActivity.getIntent with the action name cvv, against the local
 * back end, after loading the customer's cards into CardRepository. A wrong CVV must clear the
 * keypad and leave the activity open. The right one must finish it with OK, echo the action name
 * and return a paramCVV token that the back end holds in cardScopes.
 */
package jaja.co.uk.presentation.screens.security.changePin.inputCVV

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.card.CardRepository
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.common.widgets.passcode.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** S3: the change-PIN chat's CVV, checked by the card service: a wrong one clears the keypad, the right one gives the chat its scope token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputCVVActivityTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theRightCvvGivesTheScopeToken() {
        // Login must come before the card refresh and before building the activity, which both use
        // the logged-in clients.
        clients.startLoggedIn("input-cvv-test.realm")
        // The cards, as the card tab loads them.
        runBlocking { GlobalContext.get().get<CardRepository>().refresh() }
        val activity = Robolectric.buildActivity(InputCVVActivity::class.java,
            InputCVVActivity.getIntent(ApplicationProvider.getApplicationContext(), "cvv")).setup().get()
        val keypad = activity.findViewById<PasscodeView>(R.id.vCvv)

        keypad.type("999")
        // Three empty dots mean the keypad was cleared after the back end refused the CVV, and
        // idleUntil waits through that round trip.
        clients.idleUntil { keypad.binding.dots.text == "○○○" }
        assertFalse(activity.isFinishing)
        keypad.type("123")
        clients.idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("cvv", shadowOf(activity).resultIntent.getStringExtra("actionName"))
        // The returned token must be a key in the back end's cardScopes, so it was issued by the
        // back end rather than made up on the device.
        assertEquals(true, clients.backend.state.cardScopes.containsKey(shadowOf(activity).resultIntent.getStringExtra("paramCVV")))
    }
}
