/*
 * Opens SytaTroActivity with one card in its launch intent and checks that the card list shows
 * that card's name and cardholder line. @Config supplies a plain Application, so the app's own
 * start-up never runs and the test starts Koin itself from JajaApplication's module list.
 */
package jaja.co.uk.presentation.screens.sytaTro

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.model.SytaTroParam
import app.banner.Card2
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.domain.entity.CreditCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The additional cardholders to complete: each card handed to the screen is listed with its name and last digits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SytaTroActivityTest {

    @After
    fun tearDown() {
        // Koin keeps one global context and startKoin fails while one is running, so each test
        // must leave it stopped for the next.
        stopKoin()
    }

    @Test
    fun theCardsHandedOverAreListed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startKoin { androidContext(app); modules(JajaApplication().moduleList) }
        val card = CreditCard(1, null, 2, "A N OTHER", "1230", "O", 9, "AC", null, "AC", "4***1234", "1", "A", "P",
            false, "VISA", null, null, true)
        val intent = Intent(app, SytaTroActivity::class.java)
            .putExtra(SytaTroActivity.PARAM_ACH_DETAILS, SytaTroParam(1, arrayListOf(Card2(card))))
        val activity = Robolectric.buildActivity(SytaTroActivity::class.java, intent).setup().get()
        // Runs what setup posted to the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.rvCards)
        // Holders exist only for laid-out positions; measuring and laying out at 1000 by 2000
        // gives row 0 one, so the !! below holds.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter?.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("A N OTHER", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        // "1234" is the ending of the masked "4***1234" value passed in above.
        assertEquals(activity.getString(R.string.manage_card_cardholder, "1234"), row.findViewById<TextView>(R.id.tvCardHolder).text.toString())
    }
}
