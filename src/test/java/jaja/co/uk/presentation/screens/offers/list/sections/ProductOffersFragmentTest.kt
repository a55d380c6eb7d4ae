/*
 * Drives the offers tab end to end against test back-end clients. It logs in, starts Koin with the
 * app's modules plus the clients' network bindings, stores the authorization and runs the session
 * initializer, and only then shows the invite graph in a themed host. openOffers polls until the
 * first section page's adapter has items and returns the tab, those titles and the host. Each test
 * compares what is shown with the back end's content state. tearDown stops Koin and closes the
 * clients after every test, so the next test can start Koin afresh.
 */
package jaja.co.uk.presentation.screens.offers.list.sections

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.session.Initializer
import com.google.android.material.tabs.TabLayout
import config.BackendClients
import datasource.AuthorizationStore
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.domain.entity.offers.ProductOffer
import kotlinx.coroutines.runBlocking
import offers.OffersAdapter
import offers.OffersSectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The offers tab after log-in: one tab per section of the content service, then "all". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductOffersFragmentTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own clients; tearDown
     * closes them.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /** The offers tab after log-in, once its first section's offers show; gives the tab, its first page's titles and the host. */
    private fun openOffers(): Triple<ProductOffersFragment, List<String>, AppCompatActivity> {
        // Log-in must finish before its authorization is saved below, so it is run to completion
        // here.
        runBlocking { clients.logIn() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        // A realm file named for this test keeps its data apart from the files other tests use.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("offers-test.realm").build())
        startKoin {
            androidContext(app)
            // Lets the clients' network bindings, listed after the app's modules, replace
            // definitions of the same type.
            allowOverride(true)
            modules(JajaApplication().moduleList + clients.networkBindings())
        }
        // Fails with a null-pointer error if log-in left no authorization.
        GlobalContext.get().get<AuthorizationStore>().save(clients.authorization!!)
        // The initializer runs to completion before any screen is created.
        runBlocking { GlobalContext.get().get<Initializer>().initialize() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        // The graph is set only after commitNow, because the NavHostFragment's controller exists
        // only once the fragment is created.
        navHost.navController.setGraph(R.navigation.invite_graph)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one fragment is shown, and the cast fails if it is not the
        // offers tab.
        val offers = navHost.childFragmentManager.fragments.single() as ProductOffersFragment
        var shown = emptyList<String>()
        // Up to 300 tries, each advancing the main looper's clock by 100 ms and sleeping 50 ms of
        // real time so the back end's threads can answer: about 15 s real and 30 s simulated. If
        // nothing shows, the empty list is returned and the callers' assertions fail.
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val page = offers.childFragmentManager.fragments.filterIsInstance<OffersSectionFragment>().firstOrNull()
            val list = page?.view?.findViewById<RecyclerView>(R.id.rvOffers)?.adapter as? OffersAdapter
            // Assumes every adapter item is a ProductOffer; a null page or adapter gives an empty
            // list and another try.
            shown = list?.items.orEmpty().map { (it as ProductOffer).title }
            if (shown.isNotEmpty()) break
            Thread.sleep(50)
        }
        return Triple(offers, shown, host)
    }

    @Test
    fun showsTheOffersBySection() {
        val (offers, shown) = openOffers()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tabs = offers.requireView().findViewById<TabLayout>(R.id.tlTabs)
        // No card is loaded here, so only the offers open to every card show.
        val content = clients.backend.state.content
        // Offers with no bin ranges are the ones open to every card.
        val open = content.offers.filter { it.binRanges.isEmpty() }
        // A section gets a tab only if at least one open offer names its codename, and tabs follow
        // the section order. For example, a section whose offers all have bin ranges gets no tab.
        val sections = content.offerSections.filter { s -> open.any { s.codename in it.sections } }.sortedBy { it.order }
        // The expected tabs are those section names followed by the "all" tab, last.
        assertEquals(
            sections.map { it.name } + app.getString(R.string.offers_section_all),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        // The first page shows the open offers tagged with the first section, in the content's
        // order.
        assertEquals(open.filter { sections.first().codename in it.sections }.map { it.title }, shown)
    }

    @Test
    fun aLinkOfferOpensItsAddressAfterTheLeavingAppDialog() {
        val (offers, _, host) = openOffers()
        // first throws if the content has no open offer of type "url".
        val offer = clients.backend.state.content.offers.first { it.binRanges.isEmpty() && it.type == "url" }
        // The chosen offer must be among this page's laid-out rows, or the first lookup below
        // throws.
        val page = offers.childFragmentManager.fragments.filterIsInstance<OffersSectionFragment>().first()
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvOffers)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewWithText(offer.title) != null }.performClick()
        // The row's click shows an alert dialog; its positive button confirms leaving the app.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The intent the host started after the confirmation.
        val opened = shadowOf(host).nextStartedActivity
        // Comparing pairs reports both the action and the address in one failure.
        assertEquals(Intent.ACTION_VIEW to offer.externalUrl, opened.action to opened.dataString)
    }

    /**
     * Depth-first search in child index order for a TextView whose text equals [text] exactly;
     * null when none matches.
     */
    private fun View.findViewWithText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }
}
