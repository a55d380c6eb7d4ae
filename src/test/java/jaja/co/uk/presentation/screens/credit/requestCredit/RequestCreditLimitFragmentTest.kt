/*
 * Opens CreditLimitActivity, taps the request button and checks that the WebView page of
 * RequestCreditLimitFragment is told to start a workflow for the logged-in customer's IDs.
 * Robolectric's WebView loads nothing, so the test waits for a URL to be recorded and then calls
 * onPageFinished itself. It then parses the JSON handed to postMessage in the last evaluated
 * script.
 */
package jaja.co.uk.presentation.screens.credit.requestCredit

import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.credit.CreditLimitActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Manage credit limit opens the new-limit journey, which starts its workflow for this customer once the page has loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestCreditLimitFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theJourneyStartsTheWorkflowOfThisCustomer() {
        // The customer is read from the backend state before login; its IDs are the expected
        // workflow parameters.
        val customer = clients.backend.state.customer
        clients.startLoggedIn("request-credit-limit-test.realm")
        val activity = Robolectric.buildActivity(CreditLimitActivity::class.java).setup().get()
        // The safe call allows for the button not existing yet while the screen is still loading.
        clients.idleUntil { activity.findViewById<View>(R.id.btnGeneralAction)?.visibility == View.VISIBLE }
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.tapText(activity.getString(R.string.manage_credit_limit_request_button))
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The test waits until the new-limit fragment is the last child of the nav host, meaning
        // navigation has finished.
        clients.idleUntil { navHost.childFragmentManager.fragments.lastOrNull() is RequestCreditLimitFragment }
        val page = navHost.childFragmentManager.fragments.last().requireView().findViewById<WebView>(R.id.wView)
        clients.idleUntil { shadowOf(page).lastLoadedUrl != null }

        // onPageFinished is called by hand with the recorded URL, since the shadow WebView never
        // fires it.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        val script = shadowOf(page).lastEvaluatedJavascript
        // The text between "postMessage(" and the last ", '" is parsed; for a script of the form
        // postMessage({...}, '...'), that yields the JSON object.
        val message = JsonParser.parseString(script.substringAfter("postMessage(").substringBeforeLast(", '")).asJsonObject
        assertEquals("startWorkflow", message["action"].asString)
        val params = message["payload"].asJsonObject["workflowParams"].asJsonObject
        // The IDs are compared as strings, as the page receives them.
        assertEquals(customer.id.toString(), params["customerId"].asString)
        assertEquals(customer.accountId.toString(), params["accountId"].asString)
    }
}
