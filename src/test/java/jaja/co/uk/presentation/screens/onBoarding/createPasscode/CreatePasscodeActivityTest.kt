/*
 * Starts test clients already logged in, then launches the create-passcode activity from its own
 * result contract. The passcode "11111" is typed once and must leave the activity open. "19374",
 * typed as entry and then confirmation, must come back as the activity's result, decoded by the
 * contract's parseResult as the chat caller would.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPasscode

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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** O5: the passcode the log-in and onboarding chats ask to create, typed twice; a repeating one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePasscodeActivityTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theConfirmedPasscodeGoesBackToTheChat() {
        // Each test uses its own realm file name.
        clients.startLoggedIn("create-passcode-test.realm")
        val contract = CreatePasscodeActivity.PasscodeResultContract()
        val activity = Robolectric.buildActivity(CreatePasscodeActivity::class.java,
            contract.createIntent(ApplicationProvider.getApplicationContext(), Unit)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val keypad = activity.findViewById<PasscodeView>(R.id.vPasscode)

        keypad.type("11111")
        // The repeating passcode is refused, so the activity has not finished.
        assertFalse(activity.isFinishing)
        keypad.type("19374")
        keypad.type("19374")

        // parseResult turns the result code and intent back into the passcode string.
        assertEquals("19374", contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }
}
