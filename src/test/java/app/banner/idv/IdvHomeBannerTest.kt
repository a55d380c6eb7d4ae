/*
 * Drives the logged-in home screen of MainActivity against a local back end to check its ID&V
 * behaviour. Each test writes feature toggles and customer state into clients.backend.state, calls
 * clients.startLoggedIn, refreshes FeatureToggles from the Koin graph and then builds MainActivity
 * with Robolectric. The home loads asynchronously, so shownBanner and clients.idleUntil poll the
 * fragment tree, the started activities or the request log until the expected state appears.
 * tearDown stops Koin and closes the clients after every test.
 */
package app.banner.idv

import android.app.Application
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.home.HomeFragment
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.verification.ui.IdvActivity
import jaja.co.uk.presentation.screens.verification.ui.IdvLauncher
import kotlinx.coroutines.runBlocking
import localbackend.AgreementParam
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

/** V7 and V2's hook: after log-in, home asks a primary customer whose card is not in Google Pay to verify, or shows the verification's banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdvHomeBannerTest {

    /**
     * JUnit creates a new test instance for every test, so each test gets its own BackendClients
     * and back-end state.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Clears the global Koin context that these tests read through GlobalContext.get(), so the
        // next test does not see this test's graph.
        stopKoin()
        clients.close()
    }

    /** The ID&V banner above the home tab's timeline, once it shows. */
    private fun shownBanner(main: MainActivity): BannerFragment {
        // The home tab sits inside the activity's NavHostFragment, so the lookup goes from the nav
        // host to its child HomeFragment and then to that fragment's child BannerFragment.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var banner: BannerFragment? = null
        // Each attempt re-reads the whole fragment tree, because HomeFragment and its banner are
        // added some time after the activity has been set up.
        clients.idleUntil(attempts = 600) {
            val home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            // The banner is found by a tag equal to its class's simple name. A missing
            // HomeFragment or tag leaves banner null, and polling goes on.
            banner = home?.childFragmentManager?.findFragmentByTag(BannerFragment::class.simpleName) as BannerFragment?
            banner != null
        }
        // If the banner never appeared, banner is still null here and the !! fails the test.
        return banner!!
    }

    @Test
    fun aVerifiedCustomersHomeShowsTheVerifiedBanner() {
        // Toggles are written into the back end before log-in so that the FeatureToggles refresh
        // below fetches them.
        clients.backend.state.featureToggles["idandv.ui"] = true
        // ID&V banners show while the card is not in Google Pay.
        clients.backend.state.featureToggles["googlepay.provisioning.ui"] = true
        clients.backend.state.customer.apply {
            // An APPROVED status together with the id&v_verifiedParam agreement parameter makes up
            // the verified case, for which the VERIFIED banner text is expected.
            idvStatus = "APPROVED"
            agreementParams += AgreementParam(690, "idv", "id&v_verifiedParam", "ON")
        }
        clients.startLoggedIn("idv-banner-test.realm")
        // The log-in's token step fetches the feature flags, as AccessTokenLicensesServiceImpl does.
        runBlocking { GlobalContext.get().get<FeatureToggles>().refresh() }
        // setup() takes the activity through create, start and resume, which starts the home
        // loading. The banner only appears later and is polled for.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The banner's text enum arrives as a serializable fragment argument under the key
        // banner_Text.
        assertEquals(BannerFragment.BannerText.VERIFIED, shownBanner(main).requireArguments().getSerializable("banner_Text"))
    }

    @Test
    fun anUnverifiedCustomerIsAskedToVerifyAndShownTheBanner() {
        clients.backend.state.featureToggles["idandv.ui"] = true
        clients.backend.state.featureToggles["googlepay.provisioning.ui"] = true
        // No idvStatus or agreement parameter is set, so the customer keeps the back end's default
        // state. This test expects that state to be unverified.
        clients.startLoggedIn("idv-prompt-test.realm")
        runBlocking {
            GlobalContext.get().get<FeatureToggles>().refresh()
            // The card stored by an earlier start.
            GlobalContext.get().get<app.card.CardRepository>().refresh()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var prompt: Intent? = null
        clients.idleUntil {
            // nextStartedActivity returns null once the queue is empty, which ends the sequence.
            // Only the first intent aimed at IdvActivity is kept, and any other started activities
            // it passes are dropped.
            prompt = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == IdvActivity::class.java.name }
            prompt != null
        }
        // The prompt opens IdvActivity with entryPoint PROMPT, and the home still shows the
        // NOT_VERIFIED banner afterwards.
        assertEquals(IdvLauncher.IdvEntryPoint.PROMPT, prompt!!.getSerializableExtra("entryPoint"))
        assertEquals(BannerFragment.BannerText.NOT_VERIFIED, shownBanner(main).requireArguments().getSerializable("banner_Text"))
    }

    /** With ID&V on (and the card not in Google Pay), the home's requests settle once it has loaded. */
    @Test
    fun theHomeWithIdvOnMakesABoundedNumberOfRequests() {
        clients.backend.state.featureToggles["idandv.ui"] = true
        clients.backend.state.featureToggles["googlepay.provisioning.ui"] = true
        clients.startLoggedIn("idv-requests-test.realm")
        runBlocking { GlobalContext.get().get<FeatureToggles>().refresh() }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // idle(n) advances the main looper by 100 ms n times, sleeping 20 ms of real time at each
        // step so that background responses can arrive. For example, idle(50) is 5 s of looper
        // time.
        val idle = { steps: Int -> repeat(steps) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) } }
        // A nextRepayment request shows that the home has begun loading, so counting starts only
        // after it.
        clients.idleUntil { clients.backend.state.requests.any { "nextRepayment" in it.path } }
        idle(50)
        // The number of requests after the first 5 s window. Anything later counts as unsettled
        // traffic.
        val settled = clients.backend.state.requests.size
        idle(50)
        val more = clients.backend.state.requests.drop(settled).map { it.path }
        // Passes with fewer than 10 new requests: 3 polls in the window pass, while 12 fail. The
        // failure message lists the new paths to show which request kept firing.
        assertEquals(more.toString(), true, more.size < 10)
    }
}
