package jaja.co.uk.presentation.screens.offers.list.sections

import android.app.Application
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
import java.time.Duration

/** The offers tab after log-in: one tab per section of the content service, then "all". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductOffersFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun showsTheOffersBySection() {
        runBlocking { clients.logIn() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("offers-test.realm").build())
        startKoin {
            androidContext(app)
            allowOverride(true)
            modules(JajaApplication().moduleList + clients.networkBindings())
        }
        GlobalContext.get().get<AuthorizationStore>().save(clients.authorization!!)
        runBlocking { GlobalContext.get().get<Initializer>().initialize() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        navHost.navController.setGraph(R.navigation.invite_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val offers = navHost.childFragmentManager.fragments.single() as ProductOffersFragment
        var shown = emptyList<String>()
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val page = offers.childFragmentManager.fragments.filterIsInstance<OffersSectionFragment>().firstOrNull()
            val list = page?.view?.findViewById<RecyclerView>(R.id.rvOffers)?.adapter as? OffersAdapter
            shown = list?.items.orEmpty().map { (it as ProductOffer).title }
            if (shown.isNotEmpty()) break
            Thread.sleep(50)
        }

        val tabs = offers.requireView().findViewById<TabLayout>(R.id.tlTabs)
        // No card is loaded here, so only the offers open to every card show.
        val content = clients.backend.state.content
        val open = content.offers.filter { it.binRanges.isEmpty() }
        val sections = content.offerSections.filter { s -> open.any { s.codename in it.sections } }.sortedBy { it.order }
        assertEquals(
            sections.map { it.name } + app.getString(R.string.offers_section_all),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        assertEquals(open.filter { sections.first().codename in it.sections }.map { it.title }, shown)
    }
}
