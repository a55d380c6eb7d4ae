/*
 * Robolectric tests for the home screen, run against the local back end that BackendClients holds,
 * with each expected value read from that back end's state. There are two ways in. startHome logs
 * in, sets up Realm and Koin itself, runs the profile load and hosts the home graph in a bare
 * AppCompatActivity. startMainHome passes a Realm file name to clients.startLoggedIn and builds
 * MainActivity, then finds the home fragment among its tabs. Tests then step the main looper until
 * the views show data, and tearDown stops Koin and closes the clients after every test.
 */
package jaja.co.uk.presentation.screens.home

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import account.timeline.AccountTransaction
import app.money.AmountFormatter
import app.navigation.TimelineEntryFragment
import app.session.Initializer
import config.BackendClients
import datasource.AuthorizationStore
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.screens.card.manage.ManageCardActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home tab, from its graph, after log-in: the header shows the balance the back end holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFragmentTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own clients and back end,
     * whose state a test may edit before starting the screen.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Each test starts Koin, and Koin refuses a second start while one is running, so it must
        // be stopped before the next test.
        stopKoin()
        clients.close()
    }

    @Test
    fun showsTheAccountBalance() {
        val home = startHome()
        // Up to 300 rounds, each moving the looper clock 100 ms and then sleeping 50 ms of real
        // time so work off the main thread can finish. If the text never appears, the loop just
        // ends and the assertion below reports the mismatch.
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (home.binding.tvBalance.text.isNotEmpty()) break
            Thread.sleep(50)
        }

        // The expected text comes from the same AmountFormatter the screen uses, so the test does
        // not fix the money format.
        val balance = GlobalContext.get().get<AmountFormatter>().format(clients.backend.state.customer.balance)
        assertEquals(balance, home.binding.tvBalance.text.toString())
    }

    /** The pager below the header: its page lists the back end's transactions. */
    @Test
    fun showsTheTransactionsInThePager() {
        val home = startHome()
        var shown = emptyList<String?>()
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Reads merchant names from each page's adapter items whose entity is an
            // AccountTransaction; other items are dropped, and a page with no adapter adds
            // nothing.
            shown = home.childFragmentManager.fragments.filterIsInstance<TimelineEntryFragment>()
                .flatMap { page -> page.adapter?.items.orEmpty().mapNotNull { (it.entity as? AccountTransaction)?.merchant?.name } }
            if (shown.isNotEmpty()) break
            Thread.sleep(50)
        }

        assertTrue(shown.isNotEmpty())
        // This checks a subset only: every shown merchant must belong to the back end, but neither
        // order nor completeness is checked.
        assertTrue(clients.backend.state.customer.transactions.map { it.merchant }.containsAll(shown))
    }

    /** With the last statement's minimum unpaid, the banner shows it and the statement's due date (UTC). */
    @Test
    fun showsTheNextRepaymentAndItsDueDate() {
        val customer = clients.backend.state.customer
        // Back-end edits must come before startHome, which is when the screen loads its data.
        customer.transactions.removeIf { it.amount < 0 }
        // single() fails the test unless the back end holds exactly one statement.
        val statement = customer.statements.single()
        val home = startHome()
        val repayment = home.requireView().findViewById<TextView>(R.id.tvRepayment)
        clients.idleUntil { repayment.text.isNotEmpty() }

        val amount = GlobalContext.get().get<AmountFormatter>().format(statement.minimumPayment)
        // The UTC zone keeps the expected day from shifting with the machine's zone, and "d" gives
        // single-digit days no leading zero.
        val day = SimpleDateFormat("d MMM yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(statement.dueDate)
        // The label, amount and day are expected joined by single spaces.
        assertEquals("${home.getString(R.string.home_next_repayment)} $amount $day", repayment.text.toString())
    }

    /** A primary customer with no Direct Debit is offered one: the banner opens its set-up. */
    @Test
    fun theDirectDebitBannerOpensItsSetUp() {
        val home = startMainHome()
        tapBanner(home.binding.directDebitBanner, home.getString(R.string.home_banner_direct_debit))

        // The sequence drains started intents until nextStartedActivity returns null. any passes
        // on the first match, so launches made earlier do not fail the test.
        assertTrue(generateSequence { shadowOf(home.requireActivity()).nextStartedActivity }
            .any { it.component?.className == RepaymentActivity::class.java.name })
    }

    /** A primary customer with no additional cardholder is offered one: the banner opens the card's management. */
    @Test
    fun theAdditionalCardholderBannerOpensTheCardsManagement() {
        val home = startMainHome()
        tapBanner(home.binding.additionalCardholderBanner, home.getString(R.string.home_banner_additional_cardholder))

        assertTrue(generateSequence { shadowOf(home.requireActivity()).nextStartedActivity }
            .any { it.component?.className == ManageCardActivity::class.java.name })
    }

    /** Waits for the banner to show, then taps it by its text. */
    private fun tapBanner(banner: ComposeView, text: String) {
        // Depth-first search, node before children and children in order, for the first node that
        // has a click action and whose text list holds the given text exactly.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
            else node.children.firstNotNullOfOrNull(::find)
        var node: SemanticsNode? = null
        clients.idleUntil {
            // The lookup stays null while the banner is hidden or its first child is not yet a
            // Compose root, so the wait goes on.
            node = (banner.getChildAt(0) as? ViewRootForTest)?.takeIf { banner.isShown }?.let { find(it.semanticsOwner.rootSemanticsNode) }
            node != null
        }
        // The click action is run straight on the semantics node, not through a touch event; the
        // wait above ends only once a node is set.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** After the passcode: MainActivity, its first tab the home. */
    private fun startMainHome(): HomeFragment {
        clients.startLoggedIn("home-main-test.realm")
        // setup() takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var home: HomeFragment? = null
        clients.idleUntil { home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull(); home != null }
        return home!!
    }

    private fun startHome(): HomeFragment {
        // Logging in first sets clients.authorization, which the save below reads with !!.
        runBlocking { clients.logIn() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        // This Realm file name differs from the one startMainHome uses.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("home-tab-test.realm").build())
        startKoin {
            androidContext(app)
            allowOverride(true)
            // allowOverride lets the network bindings, listed after the app's modules, replace
            // definitions of the same type.
            modules(JajaApplication().moduleList + clients.networkBindings())
        }
        // The log-in's authorization stored, then the profile load that follows it: accounts,
        // agreements and the customer's role.
        GlobalContext.get().get<AuthorizationStore>().save(clients.authorization!!)
        runBlocking { GlobalContext.get().get<Initializer>().initialize() }
        // The theme is set on the created but not yet set-up activity, so its views inflate under
        // AppTheme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The view model is created in the host activity's store with the SIMPLE_LOGIN parameter,
        // so a later lookup scoped to this activity gets this instance.
        host.getViewModel<HomeViewModel>(parameters = { parametersOf(MainActivity.LaunchMode.SIMPLE_LOGIN) })
        val navHost = NavHostFragment()
        // commitNow makes the nav host's controller usable on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        navHost.navController.setGraph(R.navigation.home_graph)
        // Idling creates the start destination's fragment; single() then expects it to be the only
        // child.
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.childFragmentManager.fragments.single() as HomeFragment
    }
}
