/*
 * Logs BackendClients in, then hosts a NavHostFragment running manage_card_graph in a plain themed
 * activity, and checks that ManageCardFragment lists the back end's single card. The test waits
 * for the adapter to fill and lays the list out by hand so view holders exist. It then compares
 * the row's subtitle with the card's holder and expects the empty text to be shown.
 */
package jaja.co.uk.presentation.screens.card.manage

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.CreditCardDetailsBinding
import config.BackendClients
import jaja.asda.co.uk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Manage cards, from its graph after log-in: the cards the back end holds are listed under their headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManageCardFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun listsTheCardsTheBackEndHolds() {
        clients.startLoggedIn("manage-cards-test.realm")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        // setGraph comes after commitNow because navController is usable only once the host
        // fragment has been created.
        navHost.navController.setGraph(R.navigation.manage_card_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.fragments.single() as ManageCardFragment
        // Runs up to 300 rounds of 100 ms of looper time plus a 50 ms real sleep, which lets work
        // off the main thread finish. The loop stops as soon as any item appears; if none ever
        // does, the itemCount assertion below fails.
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (screen.cardAdapter.itemCount > 0) break
            Thread.sleep(50)
        }

        val list = screen.binding.recyclerView
        // measure(0, 0) passes UNSPECIFIED specs, so the list takes its content's size before
        // layout fixes it at 1000 by 4000.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // single() also fails unless the back end holds exactly one card.
        val card = clients.backend.state.customer.cards.single()
        // The primary card's header and row, then the additional cardholders' header with nothing under it.
        assertEquals(3, screen.cardAdapter.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(card.holder, DataBindingUtil.getBinding<CreditCardDetailsBinding>(row)!!.subtitleText.text.toString())
        assertEquals(true, screen.binding.emptyText.isShown)
    }
}
