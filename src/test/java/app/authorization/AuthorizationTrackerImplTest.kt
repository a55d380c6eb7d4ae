/*
 * Drives AuthorizationTrackerImpl with Robolectric's main looper as the clock. The settings stub
 * holds its values in a MutableStateFlow set to auto-lock after two minutes, and updateSettings
 * applies a change to the current value in place. Each test calls startObserving and idles the
 * looper first, so the tracker has read the settings before anything is checked. A sessionState
 * value of true means locked.
 */
package app.authorization

import android.app.Application
import app.customer.CustomerSettingsRepository
import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The in-app session lock: it locks on screen-off and after the auto-lock time without interaction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizationTrackerImplTest {

    private val settings = object : CustomerSettingsRepository {
        val store = MutableStateFlow(CustomerSettings.Values(autoLock = CustomerSettings.CustomerSettingOption.AFTER_2_MINUTE))
        override fun getSettingsStore() = store
        override suspend fun updateSettings(function1: (CustomerSettings.Values) -> Unit) = function1(store.value)
    }

    @Test
    fun theSessionLocksOnScreenOffAndUnlocksWhenTheCustomerAuthorizes() {
        val tracker = AuthorizationTrackerImpl(settings)
        tracker.startObserving()
        // Idling runs whatever startObserving posted, so the initial state is settled before the
        // first check.
        ShadowLooper.idleMainLooper()
        assertEquals(false, tracker.sessionState().value)

        tracker.onScreenOff()
        ShadowLooper.idleMainLooper()
        assertEquals(true, tracker.sessionState().value)

        tracker.proceed()
        ShadowLooper.idleMainLooper()
        assertEquals(false, tracker.sessionState().value)
    }

    @Test
    fun theSessionLocksAfterTheAutoLockTimeUnlessTheCustomerInteracts() {
        val tracker = AuthorizationTrackerImpl(settings)
        tracker.startObserving()
        ShadowLooper.idleMainLooper()

        // After 100 s the interaction restarts the timer, and the next 100 s stay under the 120 s
        // limit.
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS)
        tracker.registerInteraction()
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS)
        assertEquals(false, tracker.sessionState().value)

        // Another 21 s makes 121 s since the interaction, past the two-minute limit, so the
        // session locks.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS)
        assertEquals(true, tracker.sessionState().value)
    }
}
