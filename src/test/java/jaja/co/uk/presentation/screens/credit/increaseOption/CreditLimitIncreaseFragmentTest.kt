/*
 * Checks CreditLimitIncreaseFragment: the stored AUTOMATIC preference ticks only the automatic
 * box, and a tap on the don't-increase row moves the tick to the switch. Koin supplies the
 * production view-model module, unconfined io work and a parameter interactor backed by one
 * MutableStateFlow. The interactor's update leaves that flow unchanged, so the new tick comes from
 * the screen's own handling of the tap and not from a stored value.
 */
package jaja.co.uk.presentation.screens.credit.increaseOption

import agreement.AgreementParam
import agreement.cardactivity.AgreementParamsInteractor
import android.app.Application
import android.os.Looper
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.viewmodels2.ViewModelModules
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The limit-increase preference screen: the stored choice is ticked, a tap moves the tick. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditLimitIncreaseFragmentTest {

    /**
     * AUTOMATIC is the stored value, so only the automatic box is expected to be ticked at the
     * start.
     */
    private val params = MutableStateFlow<AgreementParam?>(AgreementParam(1, "CREDIT", "creditLimit", "AUTOMATIC", null))

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedChoiceIsTickedAndATapTicksAnother() {
        startKoin {
            modules(ViewModelModules.viewModelModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        /**
                         * io work runs in the calling thread, so one main-looper idle settles the
                         * screen.
                         */
                        override fun io() = Dispatchers.Unconfined
                    }
                }
                single<AgreementParamsInteractor> {
                    object : AgreementParamsInteractor {
                        /**
                         * The update returns an empty list and never writes to params.
                         */
                        override suspend fun updateParam(param: AgreementParam, value: String) = emptyList<AgreementParam>()
                        override suspend fun findParam(paramName: String) = params.value
                        override fun getParam(paramName: String): Flow<AgreementParam?> = params
                    }
                }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CreditLimitIncreaseFragment()).commitNow()
        // Drains the main looper, so the stored value has reached the check boxes before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val automatic = host.findViewById<CheckBox>(R.id.cbIncreaseAuto)
        val permission = host.findViewById<CheckBox>(R.id.cbPermission)
        val off = host.findViewById<SwitchCompat>(R.id.cbclDontIncrease)
        // The order is automatic, permission, off. For example, AUTOMATIC gives true, false,
        // false.
        assertEquals(listOf(true, false, false), listOf(automatic.isChecked, permission.isChecked, off.isChecked))

        // Taps within half a second of the start count as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The click goes to the clDontIncrease container, not to the switch itself.
        host.findViewById<android.view.View>(R.id.clDontIncrease).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the tap only the switch is on. The other two boxes are cleared, which shows the
        // choices are exclusive.
        assertEquals(listOf(false, false, true), listOf(automatic.isChecked, permission.isChecked, off.isChecked))
    }
}
