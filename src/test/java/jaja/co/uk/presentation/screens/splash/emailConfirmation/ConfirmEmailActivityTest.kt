/*
 * Walks the confirm-e-mail notice. A bare AppCompatActivity launches it through
 * EmailConfirmationLauncher with an address that is already masked. The recorded intent is
 * replayed into ConfirmEmailActivity, and the test checks that the address is shown as given.
 * After waiting past the click debounce, the test taps the change button by its label and polls
 * the nav controller until the e-mail chat destination is current.
 */
package jaja.co.uk.presentation.screens.splash.emailConfirmation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import launcher.IntentLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** L9: the confirm-e-mail notice shows the masked address; its button opens the e-mail chat once the back end allows a change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmEmailActivityTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theButtonOpensTheEmailChat() {
        // Logs in on a Realm of its own so the screen's calls to the back end run with a session.
        clients.startLoggedIn("confirm-email-test.realm")
        // The bare host activity only supplies the context the launcher starts from.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ConfirmEmailActivity.EmailConfirmationLauncher.launch(IntentLauncher(), caller, "j***@example.com")
        val activity = Robolectric.buildActivity(ConfirmEmailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The address is compared verbatim, so any reformatting by the screen would fail the test.
        assertEquals("j***@example.com", activity.findViewById<TextView>(R.id.tvLinkedEmail).text.toString())

        // Advances the clock a second so the tap is not dropped by the click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.tapText(activity.getString(R.string.confirm_email_change_button))
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Polls up to 100 times at 200 ms intervals, about 20 seconds in all, for the chat
        // destination.
        clients.idleUntil(Duration.ofMillis(200), 100) { navController.currentDestination?.id == R.id.confirmEmailChatFragment }
    }
}
