/*
 * Starts test clients logged in, launches the create-PIN activity from its result contract and
 * types the same PIN twice. It then waits for the activity to finish. The result, parsed by the
 * contract, must decrypt with the back end's card secret to the typed PIN, 3719.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPin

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

/** O4/O7: the PIN the web journey asks for goes back to it encrypted with the card service's key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePinActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theConfirmedPinGoesBackEncryptedForTheCardService() {
        // Each test uses its own realm file name.
        clients.startLoggedIn("create-pin-test.realm")
        val intent = CreatePinActivity.PinCodeResultContract().createIntent(ApplicationProvider.getApplicationContext(), Unit)
        val activity = Robolectric.buildActivity(CreatePinActivity::class.java, intent).setup().get()
        val pin = activity.findViewById<PasscodeView>(R.id.vPin)
        pin.type("3719")
        pin.type("3719")
        // Finishing does not happen at once here, so the test waits for it rather than asserting
        // right after typing.
        clients.idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // sent!! fails if the contract parsed no PIN from the result.
        val sent = CreatePinActivity.PinCodeResultContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // Decrypting on the back end proves the PIN was sent under the card service's key and not
        // in the clear.
        assertEquals("3719", clients.backend.state.decryptCardSecret(sent!!))
    }
}
