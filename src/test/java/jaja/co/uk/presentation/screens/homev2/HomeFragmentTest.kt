package jaja.co.uk.presentation.screens.homev2

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.money.AmountFormatter
import config.BackendClients
import dates.DateConversions
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.smartsearch.SmartSearchActivity
import kotlinx.coroutines.runBlocking
import localbackend.Transaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/** The home tab of MainActivity with the flag service's "hometab.ui.enabled" on: the second home screen, after log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class HomeFragmentTest {

    private val clients = BackendClients()
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The screen closed and its frames run out: Compose's main dispatcher outlives the test's looper.
        main?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
        clients.close()
    }

    /** The header shows the balance the back end holds, the all-time tab its transactions, newest first. */
    @Test
    fun showsTheAccountBalanceAndTransactions() {
        val home = startHome()
        val balance = GlobalContext.get().get<AmountFormatter>().format(clients.backend.state.customer.balance)
        val newestFirst = clients.backend.state.customer.transactions.sortedByDescending { it.date }.map { it.merchant }
        var shown = emptyList<String>()
        clients.idleUntil { shown = texts(home); balance in shown && newestFirst.first() in shown }

        val rows = shown.filter { it in newestFirst }
        assertEquals(newestFirst.take(rows.size), rows)
        assertTrue(rows.toString(), rows.size >= 3)
    }

    /** A month tab lists that month's transactions only, newest first. */
    @Test
    fun aMonthTabShowsOnlyThatMonthsTransactions() {
        val customer = clients.backend.state.customer
        // One more, 45 days back: the timeline spans two months whatever the day of the month.
        customer.transactions += Transaction(9100, "Garden Centre", 31.20, 7001, Date(System.currentTimeMillis() - 45 * 24 * 3600 * 1000L), 0.31)
        val home = startHome()
        val monthOf = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.UK)
        fun month(t: Transaction) = monthOf.format(DateConversions.toLocalDate(t.date))
        val month = month(customer.transactions.last())
        val expected = customer.transactions.filter { month(it) == month }.sortedByDescending { it.date }.map { it.merchant }
        val merchants = customer.transactions.map { it.merchant }
        clients.idleUntil { month in texts(home) && merchants.first() in texts(home) }

        nodes(rootOf(home.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { SemanticsActions.OnClick in it.config && month in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var rows = emptyList<String>()
        clients.idleUntil { rows = texts(home).filter { it in merchants }; "Garden Centre" in rows }

        assertEquals(expected, rows)
    }

    /** The search bar opens the smart search. */
    @Test
    fun theSearchBarOpensSearch() {
        val home = startHome()
        val hint = home.getString(R.string.home_smart_search_hint)
        clients.idleUntil { hint in texts(home) }

        nodes(rootOf(home.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { SemanticsActions.OnClick in it.config && hint in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SmartSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    private fun startHome(): MainActivity {
        clients.backend.state.featureToggles["hometab.ui.enabled"] = true
        clients.startLoggedIn("home-v2-test.realm")
        runBlocking { GlobalContext.get().get<FeatureToggles>().refresh() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
    }

    /**
     * The texts on screen once Compose has measured and placed its content: Robolectric draws no
     * frames, and Compose places content that doesn't resize its view (the tabs, the pager's pages) while drawing.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(home: MainActivity): List<String> =
        (rootOf(home.window.decorView)?.apply { measureAndLayoutForTest() }?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty())

    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Placed nodes only: the pager keeps the pages beside the selected one composed, but doesn't place them. */
    private fun texts(node: SemanticsNode): List<String> = if (!node.layoutInfo.isPlaced) emptyList() else
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
