package jaja.co.uk.presentation.screens.card.fendeNia.reportCard

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.card.fendenia.FendeNiaReporter
import app.cardlock.FendeNiaAvailability
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.screens.card.fendeNia.EvdaDexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Reporting a card lost: choose the option, confirm the address, the report goes out and the submitted screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportEvdaDexFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun EvdaDexActivity.primaryClick(id: Int) {
        // The buttons ignore taps in the first half second after their listener is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<GeneralButtonGroupView>(id).viewBinding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLostCardIsReportedOnceTheAddressIsConfirmed() {
        val reported = mutableListOf<FendeNiaOption>()
        val app = ApplicationProvider.getApplicationContext<Application>()
        startKoin {
            androidContext(app)
            allowOverride(true)
            modules(JajaApplication().moduleList + module {
                single<FendeNiaReporter> {
                    object : FendeNiaReporter {
                        override suspend fun reportFendeNia(option: FendeNiaOption) {
                            reported += option
                        }
                    }
                }
            })
        }
        val intent = Intent(app, EvdaDexActivity::class.java).putExtra("lost_or_stolen_available", FendeNiaAvailability.AVAILABLE)
        val activity = Robolectric.buildActivity(EvdaDexActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<android.view.View>(R.id.clOptionLost).performClick()
        activity.primaryClick(R.id.generalButtonGroupView)
        activity.primaryClick(R.id.generalButtonGroupView)

        assertEquals(listOf(FendeNiaOption.REPORT_CARD_LOST), reported)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.evdaDexSubmitFragment, host.navController.currentDestination?.id)
    }
}
