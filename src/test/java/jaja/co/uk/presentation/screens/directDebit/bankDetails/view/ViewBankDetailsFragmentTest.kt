/*
 * Seeds the local back end's customer with a direct debit, logs in, opens the amount-option
 * activity and navigates its nav host to the bank-details screen, then reads three text views from
 * it. openWithSortCode must run before shown, since shown reads the returned fragment's view. Both
 * tests go through that helper, and the first also fires the cancel confirmation and waits on the
 * back end's stored record. Koin is stopped and the clients closed after each test.
 */
package jaja.co.uk.presentation.screens.directDebit.bankDetails.view

import android.app.Application
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import bankdetails.callbacks.ViewModelLaunchAction
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.directDebit.amountOption.setup.SetupDirectDebitAmountOptionActivity
import localbackend.DirectDebit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The direct debit's bank details, as the amount-option screen opens them: the back end's direct debit is listed, and a confirmed cancel cancels it there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBankDetailsFragmentTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own back end
     * and clients.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Koin is stopped first, so the next test's log-in can start a fresh Koin context; the
        // clients are closed after.
        stopKoin()
        clients.close()
    }

    /** Opens the bank details of a direct debit with [sortCode] and waits until they are shown. */
    private fun openWithSortCode(sortCode: String): ViewBankDetailsFragment {
        // The direct debit is stored before log-in so the screen loads it; only the sort code
        // varies between the tests.
        clients.backend.state.customer.directDebit = DirectDebit("Alex Morgan", "12345678", sortCode, 1, 0.0, "S")
        clients.startLoggedIn("view-bank-details-test.realm")
        val activity = Robolectric.buildActivity(SetupDirectDebitAmountOptionActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        navHost.navController.navigate(R.id.viewBankDetailsAction)
        // Navigation adds the fragment asynchronously, so the test idles until the nav host holds
        // exactly one fragment and it is the bank-details screen.
        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull() is ViewBankDetailsFragment }
        val screen = navHost.childFragmentManager.fragments.single() as ViewBankDetailsFragment
        // An empty account number means the data hasn't arrived yet; waiting for text keeps
        // shown() from reading blank views.
        clients.idleUntil { screen.requireView().findViewById<TextView>(R.id.tvAccountNumber).text.isNotEmpty() }
        return screen
    }

    /**
     * Returns the three texts in the order status, sort code, account number, matching the
     * expected lists below.
     */
    private fun ViewBankDetailsFragment.shown() =
        listOf(R.id.tvStatus, R.id.tvSortCode, R.id.tvAccountNumber).map { requireView().findViewById<TextView>(it).text.toString() }

    @Test
    fun theDirectDebitIsListedAndCancelled() {
        val customer = clients.backend.state.customer
        val screen = openWithSortCode("112233")

        // The stored 112233 is shown as 11-22-33, with the digit pairs joined by dashes.
        assertEquals(listOf("Alex Morgan", "11-22-33", "12345678"), screen.shown())

        // The cancel dialog's confirm action.
        ViewModelLaunchAction(screen).invoke()
        // Passes only once the back end's own record changes status, so the cancel must have
        // reached the back end and not just the screen.
        clients.idleUntil { customer.directDebit?.status == "D" }
    }

    @Test
    fun aSortCodeAlreadyWithDashesIsShownAsItCame() {
        // With input that already carries dashes, the same 11-22-33 comes out, so formatting
        // doesn't add a second set of dashes.
        assertEquals(listOf("Alex Morgan", "11-22-33", "12345678"), openWithSortCode("11-22-33").shown())
    }
}
