/*
 * Hosts EvdaDexSubmitFragment alone in a plain AppCompatActivity with a minimal Koin graph, taps
 * its done button, and checks three things: the activity result, that the activity is finishing,
 * and the analytics events sent. Koin gets the app's viewModelModule plus a recording
 * AnalyticsTracker that appends each event to tracked. It also gets a DispatcherProvider whose
 * io() is Unconfined, so background work starts at once on the calling thread, and idling the main
 * looper is enough to settle it.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.submit

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.viewmodel.factories.viewModelModule
import config.tapText
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The lost-or-stolen "submitted" screen: finishing the report returns 154 to the card tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvdaDexSubmitFragmentTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private val tracked = mutableListOf<AnalyticsEvent2>()

    @After
    fun tearDown() {
        // This test creates no BackendClients, so stopping Koin is the only cleanup.
        stopKoin()
    }

    @Test
    fun doneFinishesTheReportWithItsResultAndEvent() {
        startKoin {
            modules(viewModelModule, module {
                single<AnalyticsTracker> {
                    object : AnalyticsTracker {
                        override fun track(event: AnalyticsEvent2) {
                            tracked += event
                        }
                    }
                }
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.Unconfined
                    }
                }
            })
        }
        // setTheme is applied to the activity before setup runs onCreate, so the fragment's views
        // inflate with the app theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // commitNow attaches the fragment synchronously, so its views exist for the idle and the
        // tap below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, EvdaDexSubmitFragment()).commitNow()
        // The buttons ignore taps in the first half second after their listener is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        host.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).run { tapText(context.getString(R.string.lost_or_stolen_submit_done)) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(154, shadowOf(host).resultCode)
        assertTrue(host.isFinishing)
        // The list holds every event since the fragment was added, so an extra event sent on
        // opening the screen would fail this check too.
        assertEquals(listOf("finish-card-report-journey"), tracked.map { it.name() })
    }
}
