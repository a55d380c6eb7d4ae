/*
 * Drives the add-cardholder activity from start to finish against the BackendClients back end,
 * which is started logged in from a realm file, then checks what the back end holds afterwards.
 * The single test moves through the nav graph's form, phone-number, declaration and confirmation
 * destinations in that order. It uses two local helpers: continueButton picks the button group for
 * the current destination, and pressContinue waits out the click debounce before tapping the
 * primary label. Each idleUntil condition gates the next step, so no typing or tap is aimed at a
 * screen that is not ready yet. tearDown stops Koin and closes the clients after each test.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cardholder.AddCardholderViewModel
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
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
import java.time.LocalDate

/** Adding an additional cardholder: details, mobile number and declaration reach the back end, then the done step shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCardholderActivityTest {

    /**
     * The test uses this backend.state in two ways: it reads the customer's own phone number from
     * it as an input, and it reads the added cardholder from it at the end.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Koin is a global context, so it is stopped here; leaving it running would carry it into
        // the next test.
        stopKoin()
        clients.close()
    }

    @Test
    fun aCardholderAddedThroughTheFormReachesTheBackEnd() {
        clients.startLoggedIn("add-cardholder-test.realm")
        val activity = Robolectric.buildActivity(AddCardholderActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The form destination uses a button group with id btnGeneralGroupView, and every later
        // destination uses btnGeneralAction. The id is therefore chosen from the nav controller's
        // current destination on each call, not fixed once.
        fun continueButton() = activity.findViewById<GeneralButtonGroupView>(
            if (navController.currentDestination?.id == R.id.addCardholderFormFragment) R.id.btnGeneralGroupView else R.id.btnGeneralAction)
        fun pressContinue() {
            // Past the click debounce interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The tap targets the primary label's current text, so the helper works whatever
            // wording each step gives its button.
            continueButton().run { tapText(viewBinding.primaryLabel.text.toString()) }
        }
        // The title list must hold its seven rows before it is laid out, because position 1 is
        // picked below.
        clients.idleUntil { activity.findViewById<RecyclerView>(R.id.rvCardholderTitle)?.adapter?.itemCount == 7 }

        val titles = activity.findViewById<RecyclerView>(R.id.rvCardholderTitle)
        // The list is measured and laid out by hand, 1000 wide and up to 4000 high. Without this,
        // findViewHolderForAdapterPosition returns null and the !! below fails.
        titles.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        titles.layout(0, 0, 1000, 4000)
        // Position 1 is the title that the final assertion expects to be "Mrs".
        titles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The names are typed in lowercase while the assertion expects "Jane" and "Doe", so the
        // names reach the back end capitalised.
        activity.findViewById<EditText>(R.id.etFirstName).setText("jane")
        activity.findViewById<EditText>(R.id.etLastName).setText("doe")
        // The date-of-birth picker hands its day to the view model.
        ViewModelProvider(activity)[AddCardholderViewModel::class.java].onDateSet(LocalDate.of(1990, 1, 2))
        // Continue is enabled only once the title, both names and the birth date are all set.
        clients.idleUntil { continueButton().viewBinding.primaryButton.isEnabled }
        pressContinue()
        clients.idleUntil { navController.currentDestination?.id == R.id.addCardholderPhoneNumberFragment }

        // The customer's own number is refused; another valid one enables Continue again.
        activity.findViewById<EditText>(R.id.etPhoneNumber).setText(clients.backend.state.customer.phoneNumber)
        pressContinue()
        // The refusal is in (loading over), as a user sees it before typing again.
        clients.idleUntil { continueButton().run { !primaryLoading && !viewBinding.primaryButton.isEnabled } }
        activity.findViewById<EditText>(R.id.etPhoneNumber).setText("07911123456")
        clients.idleUntil { continueButton().viewBinding.primaryButton.isEnabled }
        pressContinue()
        clients.idleUntil { navController.currentDestination?.id == R.id.addCardholderDeclarationFragment }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.clDeclaration).performClick()
        pressContinue()
        clients.idleUntil { navController.currentDestination?.id == R.id.addCardholderConfirmationFragment }

        // single() also fails unless exactly one additional cardholder exists, so the refused
        // first number must not have added one.
        val added = clients.backend.state.customer.additionalCardholders.single()
        assertEquals(listOf("Jane", "Doe", "Mrs", "1990-01-02"),
            listOf(added["firstName"], added["lastName"], added["title"], added["birthDate"]))
        // Only the last ten digits are compared, so the stored format is left open: "07911123456"
        // and a form with a country prefix both reduce to "7911123456".
        assertEquals("7911123456", (added["phoneNumber"] as String).filter(Char::isDigit).takeLast(10))
        assertEquals(R.id.addCardholderConfirmationFragment, navController.currentDestination?.id)
    }
}
