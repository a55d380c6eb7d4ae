/*
 * Tests personal details, hosted in a bare activity with the profile navigation graph, against the
 * local back end in BackendClients. hostProfileGraph builds that host. tapPhoneRow, used by both
 * phone tests, logs in, refreshes the cards, sets the back end's CVV failure count and taps the
 * phone row once the customer has loaded. Each phone test then waits for the nav controller to
 * reach the blocking destination that state leads to and checks its view. Both top-level helpers
 * are public, and the e-mail test imports hostProfileGraph.
 */
package jaja.co.uk.presentation.screens.more.profile

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.card.CardRepository
import config.BackendClients
import config.tapText
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.presentation.screens.card.activate.CardActivationActivity
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.cvvLimitations.editPhone.EditPhoneNumberLimitFragment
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

/** Personal details, from the profile graph, after log-in: the customer the back end holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalDetailsFragmentTest {

    /**
     * A fresh local back end for each test method, since JUnit builds a new test instance for
     * every method.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun showsTheCustomersNameAndEmail() {
        clients.startLoggedIn("personal-details-test.realm")
        // At the graph's start destination the child manager holds only personal details. The cast
        // fails if the start destination changes.
        val details = hostProfileGraph().childFragmentManager.fragments.single() as PersonalDetailsFragment
        val customer = clients.backend.state.customer
        clients.idleUntil { details.binding.subtitleText.text.toString() == customer.email } // the layout's placeholder shows until then

        // bodyText, captionText and subtitleText are read in that order, to compare with first
        // name, last name and e-mail.
        val shown = with(details.binding) { listOf(bodyText, captionText, subtitleText).map { it.text.toString() } }
        assertEquals(listOf(customer.firstName, customer.lastName, customer.email), shown)
    }

    @Test
    fun aLockedCvvCheckBlocksThePhoneChange() {
        val navHost = clients.tapPhoneRow("personal-details-locked-test.realm", cvvFailures = 3) // the phone change's CVV check locked after three wrong ones
        // Navigation happens only after the CVV check answers, so the destination is polled rather
        // than read at once.
        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.editPhoneNumberLimitFragment }

        val blocked = (navHost.childFragmentManager.fragments.single() as EditPhoneNumberLimitFragment).requireView()
        // A locked check must show the permanent-ban text, with the support phone row visible
        // beside it.
        assertEquals(blocked.context.getString(R.string.edit_phone_number_cvv_permanent_ban_limit_screen), blocked.findViewById<TextView>(R.id.tvLimitationDuration).text.toString())
        assertEquals(View.VISIBLE, blocked.findViewById<View>(R.id.tvCustomerSupportPhone).visibility)
    }

    @Test
    fun aCardNotYetActivatedBlocksThePhoneChangeAndOpensItsActivation() {
        // Marks the primary card UN before tapPhoneRow logs in and refreshes the cards, so the
        // stored cards already carry it. apply returns the card, so its id can be checked against
        // the intent later.
        val card = clients.backend.state.customer.cards.first { it.primary }.apply { issuerStatus = "UN" }
        // Zero failures, so only the card's status can block the change here.
        val navHost = clients.tapPhoneRow("personal-details-activate-test.realm", cvvFailures = 0)
        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.activateCardBlockEditPhoneNumberFragment }

        val blocked = navHost.childFragmentManager.fragments.single().requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        blocked.tapText(blocked.context.getString(R.string.card_activation_activate_button))
        // Activation is a separate activity, so it is read from the host activity's started
        // intents, not from the nav controller.
        val started = shadowOf(navHost.requireActivity()).nextStartedActivity
        assertEquals(CardActivationActivity::class.java.name, started.component?.className)
        // The card travels as the credit_card parcelable extra. Matching ids show it is the
        // primary card marked above.
        assertEquals(card.id, started.getParcelableExtra<CreditCard>("credit_card")!!.id)
    }
}

/** Personal details from the profile graph, logged in with [cvvFailures] wrong CVVs at the back end, and a tap on the phone row. */
fun BackendClients.tapPhoneRow(realm: String, cvvFailures: Int): NavHostFragment {
    // The order is log-in, card refresh, failure count, host, wait, debounce idle, then click. The
    // nav host is returned so the caller can follow the navigation.
    startLoggedIn(realm)
    // Runs after startLoggedIn and blocks until the cards are refreshed, so they are in place
    // before the phone row is tapped.
    runBlocking { GlobalContext.get().get<CardRepository>().refresh() }
    backend.state.customer.cvvFailures = cvvFailures
    val navHost = hostProfileGraph()
    val details = navHost.childFragmentManager.fragments.single() as PersonalDetailsFragment
    // Waits for the first name as the sign that the customer has loaded.
    idleUntil { details.binding.bodyText.text.toString() == backend.state.customer.firstName }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
    details.binding.clPhoneNumber.performClick()
    return navHost
}

/** The profile graph in a bare host, opened at personal details. */
fun hostProfileGraph(): NavHostFragment {
    // setTheme is called before setup() creates the activity, so the views the graph inflates get
    // AppTheme.
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    val navHost = NavHostFragment()
    // commitNow attaches the nav host synchronously, which its navController needs before the
    // graph can be set. Making it the primary navigation fragment lets it take back presses.
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
    navHost.navController.setGraph(R.navigation.profile_graph)
    // Runs the start destination's pending work, so callers find personal details already in the
    // child manager.
    shadowOf(Looper.getMainLooper()).idle()
    return navHost
}
