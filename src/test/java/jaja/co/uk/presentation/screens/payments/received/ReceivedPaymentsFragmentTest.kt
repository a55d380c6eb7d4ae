/*
 * Opens the repayments activity with the payments hub toggle off. It checks that the received
 * repayments screen shows the total and the list of the back end's repayments. The toggle is set
 * in the back end's state before log-in and refreshed through Koin's FeatureToggles. The expected
 * values come from the same state the screen loads.
 */
package jaja.co.uk.presentation.screens.payments.received

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.money.AmountFormatter
import config.BackendClients
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Received repayments: where the repayments host starts while the payments hub (payments.ui.enabled) is off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceivedPaymentsFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /** The sum of the repayments the back end received, and "view repayments" lists them. */
    @Test
    fun listsTheRepaymentsTheBackEndReceived() {
        // Set before log-in; the refresh below makes the app read it.
        clients.backend.state.featureToggles["payments.ui.enabled"] = false
        clients.startLoggedIn("received-payments-test.realm")
        runBlocking { GlobalContext.get().get<FeatureToggles>().refresh() }
        // Repayments are the negative amounts, newest first, which is the order the list should
        // show.
        val received = clients.backend.state.customer.transactions.filter { it.amount < 0 }.sortedByDescending { it.date }
        val activity = Robolectric.buildActivity(RepaymentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast fails if the host starts at any other screen.
        val screen = navHost.childFragmentManager.primaryNavigationFragment as ReceivedPaymentsFragment
        // Amounts are negated so they sum as positives: -20.0 and -5.5 give 25.5, formatted the
        // way the screen formats it.
        val total = GlobalContext.get().get<AmountFormatter>().format(received.sumOf { -it.amount })
        clients.idleUntil { screen.binding.tvRepaymentsReceivedPrice.text.toString() == total }

        // Past the click debounce interval (the device clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.llShowHideReceivedRepayments.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.binding.rvRepayments
        // RecyclerView binds rows only during layout, so the list is measured and laid out by
        // hand. A row below the 1920 px height gets no view holder and fails the !!.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(received.map { it.merchant }, (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvRepaymentName).text.toString()
        })
    }
}
