/*
 * Drives the lock screen's view model with fakes for the session, the stored settings and the
 * dispatchers, and counts what it signals. Each test builds a view model and attaches an Outcome
 * before acting, so no signal is missed. It then submits passcodes or changes inputs, idles the
 * main looper and checks the counts. The session is the collaborator whose reply differs between
 * tests: it accepts one passcode, rejects the others, or throws.
 */
package jaja.co.uk.presentation.screens.passcode

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthError
import app.auth2.AuthStateProvider
import app.customer.CustomerSettingsRepository
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The lock screen: the stored session is renewed with the passcode; a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizationViewModelTest {

    /** The session check against the stored customer: only "12345" renews it. */
    private class Session(private val failure: Throwable? = null) : AuthStateProvider {
        /**
         * Incremented on every refreshState call before the reply is chosen, so a check that
         * throws still counts as one renewal.
         */
        var renewals = 0
        override suspend fun fetchStatus(): Any? = null
        override fun isEnabled() = true
        override fun isLoggedIn() = true
        /**
         * Replies null for "12345" and AuthError.RENEW_LOGIN_FAILURE for any other value; the
         * tests expect null to unlock and the error to be refused. When a failure was given, it is
         * thrown instead of either reply.
         */
        override suspend fun refreshState(value: String): Any? {
            renewals++
            failure?.let { throw it }
            return if (value == "12345") null else AuthError.RENEW_LOGIN_FAILURE
        }
    }

    /**
     * One instance serves each test; the biometrics test pushes new values into store to change
     * the setting.
     */
    private val settings = object : CustomerSettingsRepository {
        val store = MutableStateFlow(CustomerSettings.Values())
        override fun getSettingsStore() = store
        // Runs the update on the current value without assigning a new one, so updates make the
        // store emit nothing.
        override suspend fun updateSettings(function1: (CustomerSettings.Values) -> Unit) = function1(store.value)
    }

    private val dispatchers = object : DispatcherProvider {
        // Unconfined runs each coroutine at once on the calling thread, so the check finishes
        // within passcodeAuth and only deliveries queued on the main looper are left for the idle.
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    /**
     * Counts three outcomes: retryEvent as unlocked, eventFlow as refused and retryPasscodeEvent
     * as a failed check. It is built before any passcode is submitted, so the observers and the
     * collector are in place when the view model sends.
     */
    private class Outcome(viewModel: AuthorizationViewModel) {
        var authorized = 0
        var refused = 0
        var failed = 0

        init {
            viewModel.retryEvent.observeForever { authorized++ }
            viewModel.retryPasscodeEvent.observeForever { failed++ }
            viewModel.mainScope.launch { viewModel.eventFlow.collect { refused++ } }
        }
    }

    private fun viewModel(session: AuthStateProvider) =
        AuthorizationViewModel(ApplicationProvider.getApplicationContext(), null, session, settings, dispatchers)

    @Test
    fun theRightPasscodeUnlocks() {
        val session = Session()
        val viewModel = viewModel(session)
        val outcome = Outcome(viewModel)

        viewModel.passcodeAuth("12345")
        ShadowLooper.idleMainLooper()

        // One submitted passcode gives exactly one renewal call.
        assertEquals(1, session.renewals)
        assertEquals(1, outcome.authorized)
        assertEquals(0, outcome.refused)
    }

    @Test
    fun aWrongPasscodeIsRefusedAndCounted() {
        val viewModel = viewModel(Session())
        val outcome = Outcome(viewModel)

        viewModel.passcodeAuth("11111")
        viewModel.passcodeAuth("22222")
        ShadowLooper.idleMainLooper()

        assertEquals(0, outcome.authorized)
        // Each wrong passcode is refused on its own: two submissions give two refusals and no
        // unlock.
        assertEquals(2, outcome.refused)
    }

    @Test
    fun aFailedCheckNeitherUnlocksNorCountsAsRefused() {
        val viewModel = viewModel(Session(failure = IllegalStateException("no connection")))
        val outcome = Outcome(viewModel)

        viewModel.passcodeAuth("12345")
        ShadowLooper.idleMainLooper()

        assertEquals(0, outcome.authorized)
        assertEquals(0, outcome.refused)
        // A check that throws is reported only on retryPasscodeEvent.
        assertEquals(1, outcome.failed)
    }

    @Test
    fun biometricsAreOfferedOnlyWhenEnabledAvailableAndStillRequired() {
        val viewModel = viewModel(Session())
        val offered = mutableListOf<Boolean>()
        viewModel.biometricAvailabilityEvent.observeForever { offered += it }

        // The three inputs change one at a time, each followed by an idle, so every change
        // delivers its value in order and the list holds one value per change.
        viewModel.biometricAvailable.value = false
        ShadowLooper.idleMainLooper()
        settings.store.value = CustomerSettings.Values(biometricEnabled = true)
        ShadowLooper.idleMainLooper()
        viewModel.authorizationRequired.value = false
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(false, true, false), offered)
    }
}
