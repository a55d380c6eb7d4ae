/*
 * Drives SetupDirectDebitAmountOptionActivity in update mode against the backend. The first test
 * follows each static-page link through the nav controller, going back between links, and finally
 * checks that the payment-bounced page opens HelpActivity. The second test seeds a direct debit in
 * the backend state, picks the full-statement option and checks that the back end stores
 * AMOUNT_FULL. Every tap waits a second of looper time first, so the screens' debounce does not
 * drop it.
 */
package jaja.co.uk.presentation.screens.directDebit.amountOption.update

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.account.model.DirectDebit
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.directDebit.amountOption.setup.SetupDirectDebitAmountOptionActivity
import jaja.co.uk.presentation.screens.more.help.HelpActivity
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

/** The amount-option screen's links open the direct debit's static pages: information, amount help, payment bounced and, from there, help; a new amount chosen is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDirectDebitAmountOptionFragmentTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own clients, which
     * tearDown closes.
     */
    private val clients = BackendClients()
    /** As the Payments row opens it: to change the direct debit in force. */
    private val update = Intent(ApplicationProvider.getApplicationContext(), SetupDirectDebitAmountOptionActivity::class.java).putExtra("update", true)

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theLinksOpenTheStaticPages() {
        clients.startLoggedIn("dd-amount-option-links-test.realm")
        val activity = Robolectric.buildActivity(SetupDirectDebitAmountOptionActivity::class.java, update).setup().get()
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        // Advances past the debounce, clicks the view, then waits until the nav controller reaches
        // the expected destination.
        fun tap(view: Int, destination: Int) {
            // The screens drop taps within 750 ms of the last one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.findViewById<View>(view).performClick()
            clients.idleUntil { navController.currentDestination?.id == destination }
        }

        tap(R.id.tvDirectDebitInformationBtn, R.id.directDebitInformationFragment)
        // Going back returns to the amount screen, so the next link is on screen again.
        navController.popBackStack()
        tap(R.id.tvHelp, R.id.amountHelpFragment)
        navController.popBackStack()
        tap(R.id.tvPaymentBounced, R.id.paymentBouncedFragment)
        // The contact link sits on the payment-bounced page, so the tap is not followed by a
        // navigation wait; the help screen opens as an activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.tvContactCustomerService).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity returns the queued intent that the contact link started.
        assertEquals(HelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewAmountChosenIsSavedOnTheBackEnd() {
        val customer = clients.backend.state.customer
        // A direct debit is placed in the backend state before login, so update mode has an
        // existing one to change.
        customer.directDebit = localbackend.DirectDebit("Alex Morgan", "12345678", "112233", 1, 0.0, "S")
        clients.startLoggedIn("dd-amount-option-update-test.realm")
        val activity = Robolectric.buildActivity(SetupDirectDebitAmountOptionActivity::class.java, update).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Selects the full-statement-balance option as the new amount.
        activity.findViewById<View>(R.id.cbFullStatementBalance).performClick()
        activity.window.decorView.tapText(activity.getString(R.string.general_button_next))
        // The activity finishing is taken as the sign that the save has completed.
        clients.idleUntil { activity.isFinishing }

        // The backend record is read directly, so the test checks the stored value and not the
        // screen.
        assertEquals(DirectDebit.AMOUNT_FULL, customer.directDebit!!.amountOption)
    }
}
