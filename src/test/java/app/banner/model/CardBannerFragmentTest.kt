/*
 * Checks that the card tab shows only the activate-card banner when the back end's primary card
 * has issuer status "UN". The card state is set before clients.startLoggedIn, so the app loads the
 * card in that state. hostCardTab then opens the tab, and the test polls until the banner adapter
 * has items.
 */
package app.banner.model

import jaja.co.uk.presentation.screens.card.hostCardTab
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.CardFragment
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.main.MainActivity
import java.time.Duration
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

/** The card tab's banners: a primary card the back end holds not yet activated brings the activate-card banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardBannerFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun aCardNotYetActivatedShowsTheActivateBanner() {
        // first { it.primary } throws if the back end's default customer has no primary card.
        clients.backend.state.customer.cards.first { it.primary }.issuerStatus = "UN"
        clients.startLoggedIn("card-banners-test.realm")
        val tab = hostCardTab()

        // Waits for the first non-empty banner list. The assertion then requires exactly one
        // banner, ACTIVATE_CARD, with no others beside it.
        clients.idleUntil { tab.cardBannerAdapter.items.isNotEmpty() }
        assertEquals(listOf(CardBannerType.ACTIVATE_CARD), tab.cardBannerAdapter.items)
    }
}
