/*
 * Opens EnterCardDetailsActivity with BackendClients logged in and fills the form fragment that
 * its navigation host shows. It then taps Next and checks that the activity finishes with
 * RESULT_OK and a CardDetails extra.
 */
package jaja.co.uk.presentation.common.chat.actions.cardDetails

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.payment.CardDetails
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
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

/** The forgotten-passcode card-details form: the details typed are handed back to the chat with its shown button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnterCardDetailsActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Stopping Koin leaves the global context free for the next test to start it again.
        stopKoin()
        clients.close()
    }

    @Test
    fun theDetailsTypedAreHandedBack() {
        clients.startLoggedIn("enter-card-details-test.realm")
        val activity = Robolectric.buildActivity(EnterCardDetailsActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // single() fails unless the navigation host holds exactly one fragment, which must be the
        // form.
        val form = navHost.childFragmentManager.fragments.single() as EnterCardDetailsFragment
        form.binding.balanceInput.setText("1234")
        form.binding.cardNumberInput.setText("1230")
        form.binding.cardHolderInput.setText("123")
        // Lets work posted on the main looper within the next second run after the typing and
        // before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.tapText(activity.getString(R.string.general_button_next))
        clients.idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The cvv read back here is the text that was typed into cardHolderInput above.
        assertEquals("123", shadowOf(activity).resultIntent.getParcelableExtra<CardDetails>("param_card_details_description")!!.cvv)
    }
}
