package jaja.co.uk.presentation.screens.payments

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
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

    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
