/*
 * Checks FendeNiaUpdatePinFragment's validation on its own, with each test building a fresh Koin
 * graph and host through open(). open() registers one recording AnalyticsTracker, which is shared
 * with CardStateHolder. It also registers a WeakPinValidator on the application context, a
 * CardReasonSubmitter that does nothing, and dispatchers with io() set to Unconfined. It then adds
 * the fragment with commitNow and drains the looper. type() sets an input's text and drains the
 * looper, so text listeners and view-model updates settle before the assertions read the error
 * flags and the button state.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.updatePin

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.card.fendenia.CardReasonSubmitter
import app.card.fendenia.CardStateHolder
import app.validation.WeakPinValidator
import app.viewmodel.factories.viewModelModule
import com.google.android.material.textfield.TextInputLayout
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing a new PIN after a lost-or-stolen report: weak PINs and mismatches are flagged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FendeNiaUpdatePinFragmentTest {
    private val tracked = mutableListOf<AnalyticsEvent2>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Call this only once per test: it calls startKoin, which fails if Koin is already running.
     */
    private fun open(): AppCompatActivity {
        // The same tracker instance is registered for AnalyticsTracker and passed to
        // CardStateHolder, so events from either path land in tracked.
        val tracker = object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent2) {
                tracked += event
            }
        }
        startKoin {
            modules(viewModelModule, module {
                single<AnalyticsTracker> { tracker }
                single { CardStateHolder(tracker) }
                single { WeakPinValidator(ApplicationProvider.getApplicationContext()) }
                single<CardReasonSubmitter> {
                    object : CardReasonSubmitter {
                        /**
                         * Does nothing, which keeps these tests to validation alone.
                         */
                        override suspend fun submitReason(str: String) {}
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
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FendeNiaUpdatePinFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    private fun AppCompatActivity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aWeakPinIsFlaggedAndTrackedOnce() {
        val host = open()
        // "1234" goes into both fields, so a mismatch cannot explain the error and only the
        // weakness can.
        host.type(R.id.etPinInput, "1234")
        host.type(R.id.etConfirmPinInput, "1234")

        assertTrue(host.findViewById<TextInputLayout>(R.id.tilPinInput).isErrorEnabled)
        assertFalse(host.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).viewBinding.primaryButton.isEnabled)
        // Two edits produce a single event, so the weak-PIN event is not sent again when the
        // confirmation field changes.
        assertEquals(listOf("error-create-more-secure-pin"), tracked.map { it.name() })
    }

    @Test
    fun aStrongPinMustBeConfirmedBeforeItCanBeSubmitted() {
        val host = open()
        host.type(R.id.etPinInput, "4826")
        // "4862" swaps the last two digits of "4826". The fields now differ, while the first PIN
        // still passes the weak check on its own.
        host.type(R.id.etConfirmPinInput, "4862")
        assertTrue(host.findViewById<TextInputLayout>(R.id.tilConfirmPinInput).isErrorEnabled)
        assertFalse(host.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).viewBinding.primaryButton.isEnabled)

        // Correcting only the confirmation clears both errors and enables the button, without
        // retyping the first field.
        host.type(R.id.etConfirmPinInput, "4826")
        assertFalse(host.findViewById<TextInputLayout>(R.id.tilConfirmPinInput).isErrorEnabled)
        assertFalse(host.findViewById<TextInputLayout>(R.id.tilPinInput).isErrorEnabled)
        assertTrue(host.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).viewBinding.primaryButton.isEnabled)
    }
}
