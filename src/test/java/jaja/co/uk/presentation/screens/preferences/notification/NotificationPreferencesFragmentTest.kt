/*
 * Drives the notification preferences fragment inside a bare AppCompatActivity, with Koin built
 * from the app module plus test bindings. In those bindings, params come from a fixed two-item
 * list, updates are recorded instead of sent, and only the TES_NOTIFICATIONS flag reads as
 * enabled. The test clicks the card activity switch and expects it to stay unchecked with a dialog
 * shown. It then clicks the sms switch and expects exactly one recorded update. Koin is started
 * inside the test body and stopped in tearDown, so each run builds a fresh graph.
 */
package jaja.co.uk.presentation.screens.preferences.notification

import agreement.AgreementParam
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.param.ParamSource
import app.param.ParamUpdater
import dispatchers.DispatcherProvider
import domain.FlowHandler
import dorrerio.ChatStatus
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import flags.FeatureToggle
import ixvavik.ResourceProvider
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.di24.AppModule as ParamModule

/** The preferences screen: a switch sends its value, and card activity can't be switched on while blocked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPreferencesFragmentTest {
    /**
     * Each updateParam call appends paramName paired with the value here. The final assertion
     * compares the whole list, so any update sent for cardActivity would fail the test.
     */
    private val updates = mutableListOf<Pair<String, String>>()
    /**
     * Both params start at OFF, which is why a click on the sms switch is expected to send ON.
     */
    private val params = listOf(
        AgreementParam(1, "NOTIFICATION", "cardActivity", "OFF", "notification"),
        AgreementParam(2, "MARKETING", "sms", "OFF", "marketing"),
    )

    @After
    fun tearDown() {
        // startKoin in the test body fails if a Koin context is already running, so stopping it
        // after each test lets the next one start its own graph.
        stopKoin()
    }

    /**
     * Returns the SwitchCompat inside the row bound at the given adapter position.
     */
    private fun switchOf(host: AppCompatActivity, position: Int): SwitchCompat {
        val list = host.findViewById<RecyclerView>(R.id.rvAgreementParams)
        // The list is measured and laid out by hand, with an unspecified measure spec and then a
        // 1080 by 4000 box, so that it binds view holders for all four rows.
        // findViewHolderForAdapterPosition only returns rows bound by a layout, and the !! below
        // throws for one that isn't.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.swAgreementParam)
    }

    @Test
    fun aSwitchSendsItsValueButCardActivityStaysOffWhileBlocked() {
        startKoin {
            modules(ParamModule.appModule, module {
                // Both dispatchers are Main, so loading and updating run on the main looper that
                // the test drains with idle(). Without that, updates could land after the
                // assertions.
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.Main
                    }
                }
                single<ParamSource> { object : ParamSource { override suspend fun collectParams() = params } }
                single<ParamUpdater> {
                    object : ParamUpdater {
                        override suspend fun updateParam(param: AgreementParam, value: String) { updates += param.paramName to value }
                    }
                }
                single<FeatureToggle> { object : FeatureToggle { override fun enabled() = false } }
                single<FeatureToggles> {
                    object : FeatureToggles {
                        /**
                         * A new MutableStateFlow is made on each call, holding ENABLED only for
                         * TES_NOTIFICATIONS and DISABLED for every other flag, so no flag changes
                         * during the test.
                         */
                        override fun getFeatureState(feature: FeatureFlag): StateFlow<ChatStatus> =
                            MutableStateFlow(if (feature == FeatureFlag.TES_NOTIFICATIONS) ChatStatus.ENABLED else ChatStatus.DISABLED)
                        override suspend fun refresh() = Unit
                    }
                }
                single<FlowHandler> {
                    object : FlowHandler {
                        override suspend fun getDocuments() = emptyList<PublicDocument>()
                        /**
                         * getDocument throws, so the test fails if the screen asks for a single
                         * document.
                         */
                        override suspend fun getDocument(tag: String) = throw UnsupportedOperationException()
                    }
                }
                single { ResourceProvider(RuntimeEnvironment.getApplication()) }
            })
        }
        // The theme is set on the activity before setup() creates its views, so the AppCompat
        // widgets inflate with the app theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // drained.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NotificationPreferencesFragment()).commitNow()
        // Runs the queued main-looper work, letting the params load and the list fill before rows
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // Rows: notification header, card activity, marketing header, sms.
        val cardActivity = switchOf(host, 1)
        // The click is processed on the next idle, after which the switch must still read
        // unchecked.
        cardActivity.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cardActivity.isChecked)
        // The ?. and == true make this fail when no dialog was ever shown, not only when one was
        // dismissed.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)

        // Position 3 is the sms row. Its click must add the only entry, so the list is exactly sms
        // to ON.
        switchOf(host, 3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sms" to "ON"), updates)
    }
}
