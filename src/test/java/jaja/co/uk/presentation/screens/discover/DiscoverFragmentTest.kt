/*
 * Starts the app's local back end once for the class and opens the Discover activity. It taps the
 * additional cardholder's log-in after the click debounce has passed, then checks that the next
 * started activity is the chat log-in. Koin is stopped after the test so a later test can start
 * its own.
 */
package jaja.co.uk.presentation.screens.discover

import android.os.Looper
import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.screens.login.extended.ExtendedLoginChatActivity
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

/** The pre-login landing: the additional cardholder's log-in opens the chat log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class DiscoverFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun additionalCardholderLoginOpensTheChatLogin() {
        val activity = Robolectric.buildActivity(DiscoverActivity::class.java).setup().get()
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Clicked only after idling the main looper past the debounce; an earlier click would be
        // dropped and no activity would start.
        activity.findViewById<View>(R.id.btnAdditionalBelroDor).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric records started activities instead of launching them; the next one is read
        // and its class compared.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ExtendedLoginChatActivity::class.java.name, started.component?.className)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
