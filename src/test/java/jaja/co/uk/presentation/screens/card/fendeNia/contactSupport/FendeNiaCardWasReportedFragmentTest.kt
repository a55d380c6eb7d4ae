package jaja.co.uk.presentation.screens.card.fendeNia.contactSupport

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.CardFragment
import jaja.co.uk.presentation.screens.card.fendeNia.EvdaDexActivity
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date

/** Lost or stolen from the card tab when the back end's limits say a card was reported in the last seven days: the "card was reported" screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FendeNiaCardWasReportedFragmentTest {

    private var clients: BackendClients? = null

    @After
    fun tearDown() {
        stopKoin()
        clients?.close()
    }

    @Test
    fun aCardReportedTwoDaysAgoOpensTheCardWasReportedScreen() {
        val backend = BackendClients().also { clients = it }
        backend.backend.state.customer.cards.first { it.primary }.reportedAt = Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        backend.startLoggedIn("lost-stolen-reported-test.realm")
        // The card tab in its graph, in a host that holds the home view model as MainActivity does.
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        main.getViewModel<HomeViewModel>(parameters = { parametersOf(MainActivity.LaunchMode.SIMPLE_LOGIN) })
        val navHost = NavHostFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        navHost.navController.setGraph(R.navigation.card_graph)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tab = navHost.childFragmentManager.fragments.single() as CardFragment
        backend.idleUntil { tab.requireView().findViewById<TextView>(R.id.tvCardHolderFront).text.isNotEmpty() }

        tab.requireView().findViewById<android.view.View>(R.id.clReportStolen).performClick()
        backend.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(EvdaDexActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.fendeNiaCardWasReportedFragment, host.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.lost_or_stolen_card_delivery_title), activity.findViewById<TextView>(R.id.title).text.toString())
    }
}
