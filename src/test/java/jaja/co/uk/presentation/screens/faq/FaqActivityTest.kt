/*
 * Logs in, opens the FAQ activity, and walks its nav host. The test taps a section, waits until
 * the sections screen is the previous back-stack entry, taps a sub-section, waits for the section
 * destination, then reads the questions list. The local tap helper waits for the named row, lays
 * out the list so its rows get view holders, idles past the debounce, and clicks the row at its
 * adapter index. list is evaluated on every call because each navigation puts a new fragment last.
 */
package jaja.co.uk.presentation.screens.faq

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.faq.FaqQuestionItem
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.faq.section.FaqSectionAdapter
import jaja.co.uk.presentation.screens.faq.section.FaqSectionFragment
import jaja.co.uk.presentation.screens.faq.sections.SectionsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The FAQ, as the more tab opens it: the content service's sections, a section's sub-sections, then its questions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun aSectionLeadsThroughItsSubSectionToItsQuestions() {
        clients.startLoggedIn("faq-sections-screen-test.realm")
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A lambda rather than a value, because the nav host's last fragment changes after every
        // tap.
        val list = { host.childFragmentManager.fragments.last().view?.findViewById<RecyclerView>(R.id.rvFaqSections) }
        fun tap(name: String) {
            // The click below needs the named row in the adapter, so the helper waits for it
            // first.
            clients.idleUntil { (list()?.adapter as SectionsAdapter?)?.items?.any { it.displayName == name } == true }
            // Measuring and laying out at 1080 by 1920 gives the RecyclerView bounds, so rows that
            // fit on screen get view holders; a row below that height would have none.
            val rows = list()!!.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
            rows.findViewHolderForAdapterPosition((rows.adapter as SectionsAdapter).items.indexOfFirst { it.displayName == name })!!.itemView.performClick()
        }
        tap("Your card")
        // The sub-sections screen uses the same list id and adapter type, which is why tap works a
        // second time.
        clients.idleUntil { host.navController.previousBackStackEntry?.destination?.id == R.id.faqSectionsFragment }
        tap("Managing your card")
        clients.idleUntil { host.navController.currentDestination?.id == R.id.faqSectionFragment }

        val questions = (host.childFragmentManager.fragments.last() as FaqSectionFragment).view!!.findViewById<RecyclerView>(R.id.rvFaqQuestions)
        clients.idleUntil { (questions.adapter?.itemCount ?: 0) > 0 }
        // The section must hold exactly this one question, compared by title.
        assertEquals(listOf("How do I freeze my card?"), (questions.adapter as FaqSectionAdapter).items.map { (it as FaqQuestionItem).question.title() })
    }
}
