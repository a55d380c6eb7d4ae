package jaja.co.uk.presentation.screens.home

import android.app.Application
import android.os.Looper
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
import jaja.co.uk.presentation.screens.main.MainActivity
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

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun showsTheAccountBalance() {
        val home = startHome()
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (home.binding.tvBalance.text.isNotEmpty()) break
            Thread.sleep(50)
        }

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
            shown = home.childFragmentManager.fragments.filterIsInstance<TimelineEntryFragment>()
                .flatMap { page -> page.adapter?.items.orEmpty().mapNotNull { (it.entity as? AccountTransaction)?.merchant?.name } }
            if (shown.isNotEmpty()) break
            Thread.sleep(50)
        }

        assertTrue(shown.isNotEmpty())
        assertTrue(clients.backend.state.customer.transactions.map { it.merchant }.containsAll(shown))
    }

    /** With the last statement's minimum unpaid, the banner shows it and the statement's due date (UTC). */
    @Test
    fun showsTheNextRepaymentAndItsDueDate() {
        val customer = clients.backend.state.customer
        customer.transactions.removeIf { it.amount < 0 }
        val statement = customer.statements.single()
        val home = startHome()
        val repayment = home.requireView().findViewById<TextView>(R.id.tvRepayment)
        clients.idleUntil { repayment.text.isNotEmpty() }

        val amount = GlobalContext.get().get<AmountFormatter>().format(statement.minimumPayment)
        val day = SimpleDateFormat("d MMM yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(statement.dueDate)
        assertEquals("${home.getString(R.string.home_next_repayment)} $amount $day", repayment.text.toString())
    }

    private fun startHome(): HomeFragment {
        runBlocking { clients.logIn() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("home-tab-test.realm").build())
        startKoin {
            androidContext(app)
            allowOverride(true)
            modules(JajaApplication().moduleList + clients.networkBindings())
        }
        // The log-in's authorization stored, then the profile load that follows it: accounts,
        // agreements and the customer's role.
        GlobalContext.get().get<AuthorizationStore>().save(clients.authorization!!)
        runBlocking { GlobalContext.get().get<Initializer>().initialize() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.getViewModel<HomeViewModel>(parameters = { parametersOf(MainActivity.LaunchMode.SIMPLE_LOGIN) })
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        navHost.navController.setGraph(R.navigation.home_graph)
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.childFragmentManager.fragments.single() as HomeFragment
    }
}
