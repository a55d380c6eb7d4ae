package jaja.co.uk.presentation.screens.payments

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import jaja.co.uk.presentation.screens.directDebit.amountOption.setup.SetupDirectDebitAmountOptionActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.money.AmountFormatter
import app.session.Initializer
import config.BackendClients
import datasource.AuthorizationStore
import dates.formatDate
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localbackend.DirectDebit
import localbackend.Statement
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payments hub after log-in: the balance, the minimum payment due and its date from the back end's latest statement, and the direct debit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsFragmentTest {

    private val clients = BackendClients()
    private var screen: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        // The screen closed and its frames run out: Compose's main dispatcher outlives the test's looper.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
        clients.close()
    }

    /** The hub after log-in, hosted as the payments tab hosts it. */
    private fun open(realm: String): AppCompatActivity {
        clients.startLoggedIn(realm)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme); screen = it }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentsFragment()).commitNow()
        return host
    }

    /** Waits for the screen to show all of [expected] (Compose measured and placed: Robolectric draws no frames). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun assertShows(host: AppCompatActivity, vararg expected: String) {
        var shown = emptyList<String>()
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = rootOf(host.window.decorView)?.apply { measureAndLayoutForTest() }?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            if (shown.containsAll(expected.toList())) break
            Thread.sleep(50)
        }
        assertTrue(shown.toString(), shown.containsAll(expected.toList()))
    }

    /** A direct debit set up at the back end shows as such, with the balance and the minimum payment due. */
    @Test
    fun showsTheDirectDebitTheBalanceAndTheNextPaymentDue() {
        val customer = clients.backend.state.customer
        customer.directDebit = DirectDebit("A N OTHER", "12345678", "123456", 1, 0.0, "S")
        // A statement issued yesterday: nothing is repaid since, so its whole minimum is due.
        val statement = Statement(302, Date(System.currentTimeMillis() - 86_400_000), Date(System.currentTimeMillis() + 20 * 86_400_000L), 245.67, 30.0)
        customer.statements += statement
        val host = open("payments-hub-test.realm")

        val formatter = GlobalContext.get().get<AmountFormatter>()
        assertShows(host, host.getString(R.string.payments_view_direct_debit_label),
            host.getString(R.string.payments_view_next_payment_info_label, formatter.format(30.0), formatDate("d MMM yyyy", statement.dueDate)),
            formatter.formatToParts(customer.balance).let { it.currency + it.amount.decimalAmount + "." + it.amount.fractionAmount })
    }

    /** An existing direct debit's row opens its screen, whose bank details show the direct debit. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anExistingDirectDebitOpensItsScreen() {
        // "S": the status the app takes for a direct debit in place.
        clients.backend.state.customer.directDebit = DirectDebit("A N OTHER", "12345678", "123456", 1, 0.0, "S")
        clients.startLoggedIn("payments-direct-debit-test.realm")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val graph = navHost.navController.navInflater.inflate(R.navigation.repayments_graph)
        graph.setStartDestination(R.id.paymentsFragment)
        navHost.navController.setGraph(graph, null)
        val label = host.getString(R.string.payments_view_direct_debit_label)
        fun row() = rootOf(host.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            .firstOrNull { SemanticsActions.OnClick in it.config && label in texts(it) }
        // Robolectric draws no frames: the section's BoxWithConstraints is placed by a layout pass.
        clients.idleUntil { rootOf(host.window.decorView)?.measureAndLayoutForTest(); row() != null }
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SetupDirectDebitAmountOptionActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(SetupDirectDebitAmountOptionActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.clBankInfo).performClick()
        clients.idleUntil { screen.findViewById<TextView>(R.id.tvSortCode)?.text?.toString() == "12-34-56" }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
