/*
 * Checks that tapping report-stolen on the card tab opens the lost-or-stolen flow at its
 * card-was-reported destination when the back end's primary card has a recent reportedAt. The test
 * first sets reportedAt, then logs in and hosts the card tab, waiting until the cardholder name
 * shows. Robolectric records started activities instead of launching them, so the activity the tab
 * started is taken from its shadow and built by hand. The nav graph's current destination and the
 * screen title are then checked.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.contactSupport

import jaja.co.uk.presentation.screens.card.hostCardTab
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.CardFragment
import jaja.co.uk.presentation.screens.card.fendeNia.EvdaDexActivity
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date

/** Lost or stolen from the card tab when the back end's limits say a card was reported in the last seven days: the "card was reported" screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FendeNiaCardWasReportedFragmentTest {

    /**
     * Nullable, so tearDown closes the clients only if the test got far enough to create them.
     */
    private var clients: BackendClients? = null

    @After
    fun tearDown() {
        stopKoin()
        clients?.close()
    }

    @Test
    fun aCardReportedTwoDaysAgoOpensTheCardWasReportedScreen() {
        val backend = BackendClients().also { clients = it }
        // 2 * 24 * 3600 * 1000L is two days in milliseconds, kept as a Long by the L. It is set
        // before startLoggedIn, ahead of anything the app loads.
        backend.backend.state.customer.cards.first { it.primary }.reportedAt = Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        backend.startLoggedIn("lost-stolen-reported-test.realm")
        val tab = hostCardTab()
        // The holder name on the card front appearing marks the tab as loaded, so the tap below
        // lands on a populated tab.
        backend.idleUntil { tab.requireView().findViewById<TextView>(R.id.tvCardHolderFront).text.isNotEmpty() }

        tab.requireView().findViewById<android.view.View>(R.id.clReportStolen).performClick()
        // peekNextStartedActivity leaves the intent queued. nextStartedActivity on the next line
        // consumes it, so the activity is built with the extras the tab put on it.
        backend.idleUntil { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(EvdaDexActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity).setup().get()
        // Draining the main looper lets the nav host reach its start destination before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.fendeNiaCardWasReportedFragment, host.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.lost_or_stolen_card_delivery_title), activity.findViewById<TextView>(R.id.title).text.toString())
    }
}
