/*
 * Runs the repayment activity against the local back end that BackendClients starts, logged in
 * with a realm per test. One test refreshes feature toggles before building the activity and
 * checks its start destination. Two others share payWithCvv, which opens the confirm screen for
 * the first saved card, confirms, waits for the submit screen's WebView and plays the payment
 * page's part through submitCvv. Outcomes are read from the navigation destination and from the
 * back end's customer balance. tearDown stops Koin and then closes the clients after each test.
 */
package jaja.co.uk.presentation.screens.repayment

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.repayment.ConfirmRepaymentAction
import config.BackendClients
import config.tapText
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.RepaymentCard
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import java.net.HttpURLConnection
import java.net.URL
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

/** The repayments host starts on the payments hub while the back end's payments.ui.enabled flag is on, for a customer without a direct debit too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepaymentActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own clients and back end
     * state.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun thePaymentsFlagOpensThePaymentsHub() {
        clients.startLoggedIn("repayment-host-test.realm")
        // Toggles are refreshed before the activity exists, so the flag value is already loaded
        // when the activity chooses its start destination.
        runBlocking { GlobalContext.get().get<FeatureToggles>().refresh() }
        val activity = Robolectric.buildActivity(RepaymentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // currentDestination is the graph's start destination here, since nothing has navigated
        // yet.
        assertEquals(R.id.paymentsFragment, navHost.navController.currentDestination?.id)
    }

    /** From the confirm screen for 25.00 with the saved card to the payment page, where the CVV is posted and the page's refresh followed. */
    private fun payWithCvv(realm: String, cvv: String): Pair<RepaymentActivity, NavController> {
        clients.startLoggedIn(realm)
        // Read after login, so it is the customer of this realm whose cards and balance the tests
        // use.
        val customer = clients.backend.state.customer
        val activity = Robolectric.buildActivity(RepaymentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // Turns the customer's first saved card into the screen's RepaymentCard: the id as a
        // string, the masked PAN, the expiry and null for the fourth field. first() throws if the
        // customer has no card.
        val card = customer.repaymentCards.first().let { RepaymentCard(it.id.toString(), it.maskedPan, it.expiryDate, null) }
        // Navigates straight to the confirm screen with the amount 25, which the balance assertion
        // subtracts.
        navController.navigate(R.id.confirmRepaymentFragment, ConfirmRepaymentAction(card, 25f).arguments)
        // Advances the looper clock by one second so delayed work on the confirm screen finishes
        // before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).run { tapText(context.getString(R.string.confirm_repayment_button)) }
        // idleUntil keeps draining until the submit screen is current, covering the back-end round
        // trip that confirming starts.
        clients.idleUntil { navController.currentDestination?.id == R.id.submitRepaymentFragment }
        val webView = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.webView)
        // submitCvv posts to the WebView's last loaded URL, so it must not run before a URL has
        // been loaded.
        clients.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        webView.submitCvv(cvv)
        return activity to navController
    }

    @Test
    fun aConfirmedPaymentEndsOnTheCompletedScreenAndLowersTheBalance() {
        // Captured before paying, so the assertion compares against the balance of this realm.
        val balance = clients.backend.state.customer.balance
        val (_, navController) = payWithCvv("repayment-confirm-test.realm", "123")
        clients.idleUntil { navController.currentDestination?.id == R.id.repaymentCompletedFragment }

        // With a balance of 100.00 the expected value is 75.00, within a tolerance of 0.001.
        assertEquals(balance - 25.0, clients.backend.state.customer.balance, 0.001)
    }

    @Test
    fun aWrongCvvEndsOnTheDeclinedScreenAndLeavesTheBalance() {
        val balance = clients.backend.state.customer.balance
        // The declined realm is given 999 as the CVV. The test expects the declined screen and an
        // unchanged balance.
        val (activity, navController) = payWithCvv("repayment-declined-test.realm", "999")
        clients.idleUntil { navController.currentDestination?.id == R.id.repaymentDeclinedFragment }

        assertEquals(activity.getString(R.string.repayment_error_incorrect_card_details),
            activity.findViewById<TextView>(R.id.tvDeclinedDescription).text.toString())
        assertEquals(balance, clients.backend.state.customer.balance, 0.001)
    }
}

/** The payment page's part, which Robolectric's WebView doesn't run: [cvv] posted to the page it loaded, the page's refresh followed. */
fun WebView.submitCvv(cvv: String) {
    // Opens a real HTTP connection to the URL the WebView last loaded. The !! style is absent, but
    // a null URL would make URL() throw.
    val page = URL(shadowOf(this).lastLoadedUrl).openConnection() as HttpURLConnection
    page.requestMethod = "POST"
    page.doOutput = true
    // Sends the form body cvv= followed by the digits. use closes the stream, which completes the
    // request before the reply is read.
    page.outputStream.use { it.write("cvv=$cvv".toByteArray()) }
    // Takes what follows url= up to the next single quote in the reply; for text url=/done?id=7'
    // that is /done?id=7. The !! throws if the reply has no such refresh.
    val next = Regex("url=([^']+)").find(page.inputStream.reader().readText())!!.groupValues[1]
    // URL(page.url, next) resolves a relative target against the page's final address.
    // onPageFinished then hands it to the screen's WebViewClient as if the WebView had loaded it.
    shadowOf(this).webViewClient.onPageFinished(this, URL(page.url, next).toString())
}
