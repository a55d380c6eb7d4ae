package jaja.co.uk.presentation.screens.payments

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payments hub after log-in, for a customer with a direct debit: it shows the minimum payment due and its date from the back end's latest statement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun showsTheNextPaymentDue() {
        runBlocking { clients.logIn() }
        val customer = clients.backend.state.customer
        customer.directDebit = DirectDebit("A N OTHER", "12345678", "123456", 1, 0.0, "ACTIVE")
        // A statement issued yesterday: nothing is repaid since, so its whole minimum is due.
        val statement = Statement(302, Date(System.currentTimeMillis() - 86_400_000), Date(System.currentTimeMillis() + 20 * 86_400_000L), 245.67, 30.0)
        customer.statements += statement
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("payments-hub-test.realm").build())
        startKoin {
            androidContext(app)
            allowOverride(true)
            modules(JajaApplication().moduleList + clients.networkBindings())
        }
        GlobalContext.get().get<AuthorizationStore>().save(clients.authorization!!)
        runBlocking { GlobalContext.get().get<Initializer>().initialize() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentsFragment()).commitNow()

        val formatter = GlobalContext.get().get<AmountFormatter>()
        val expected = host.getString(R.string.payments_view_next_payment_info_label,
            formatter.format(30.0), formatDate("d MMM yyyy", statement.dueDate))
        var shown = emptyList<String>()
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = rootOf(host.window.decorView)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            if (expected in shown) break
            Thread.sleep(50)
        }

        assertTrue(shown.toString(), expected in shown)
    }

    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
