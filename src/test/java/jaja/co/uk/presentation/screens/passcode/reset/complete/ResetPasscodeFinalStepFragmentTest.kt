/*
 * Tests the last step of the forgot-passcode flow against a local back end. A token is obtained
 * over the API, the fragment receives it with the phone number, and the passcode is typed twice on
 * its keypad. setUp starts Koin with a PasscodeHashingRepository wired to the back end's clients.
 * tokens runs the phone check and then the card check. The two tests differ only in which token
 * they pass: one expects the passcode to be set, the other expects the screen to close with result
 * code 12 and the passcode unchanged.
 */
package jaja.co.uk.presentation.screens.passcode.reset.complete

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.account.model.ConfirmPhoneVerification
import app.account.model.PhoneVerificationRequest
import app.api.impl.PasscodeHashingImpl
import app.api.impl.VerifyCardDetailsApiImpl
import app.auth3.PasscodeHashingRepository
import app.chat.factories.module as chatNotificationModule
import app.di.modules4.AppModule as ValidatorModule
import app.network.service.AccountApi
import app.network.service.OnboardingAuthApi
import config.BackendClients
import jaja.asda.co.uk.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import retrofit2.create

/** P2: the new passcode after "forgot passcode", typed twice on the keypad, set at the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasscodeFinalStepFragmentTest {
    private val clients = BackendClients()
    private val customer = clients.backend.state.customer
    /**
     * Built once per test instance and shared by tokens and the hashing factory.
     */
    private val authApi = clients.client("front-end-if-core-service").create<OnboardingAuthApi>()

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(chatNotificationModule, ValidatorModule.appModule, module {
                // A factory, so each lookup builds a new PasscodeHashingImpl over the same
                // back-end clients.
                factory<PasscodeHashingRepository> {
                    PasscodeHashingImpl(authApi, clients.client("core-customer-agreement").create<AccountApi>(), clients.runner, "acmebrand")
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /** The phone-checked token, and the token of the card check that follows it. */
    private fun tokens(): Pair<String, String> = runBlocking {
        // Starts a phone check for the forgotten-passcode purpose. The back end records a
        // challenge, and its code is read from the back end's state rather than received.
        val start = authApi.initPhoneAuth(PhoneVerificationRequest(customer.phoneNumber, "FORGOT_PASSWORD"))
        val code = clients.backend.state.lastChallenge(customer.phoneNumber)!!.code
        val phoneToken = authApi.validateOtp(ConfirmPhoneVerification(start.actionReferenceId, code, start.token4Scope, customer.phoneNumber))
        // The card check uses the phone token's scope, so the token it returns carries both
        // checks.
        val cardToken = authApi.verifyCardDetails(VerifyCardDetailsApiImpl.VerifyDetails("4821", clients.cardSecret("123"), "1228", clients.backend.state.cardKeyId, phoneToken.token4Scope))
        // first is the phone-only token; second is the token after the card check.
        phoneToken.token4Scope to cardToken.token4Scope
    }

    private fun enterTwice(token: String, passcode: String): Activity {
        // A bare activity with the app theme hosts the fragment, so no navigation graph is
        // involved.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = ResetPasscodeFinalStepFragment().apply {
            arguments = bundleOf("token4ScopeAction" to token, "phoneNumber" to customer.phoneNumber)
        }
        // commitNow creates the view at once, so the keypad can be searched on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val keys = fragment.requireView().findViewById<View>(R.id.vPasscode).buttons()
        // The passcode is typed twice in a row; first throws if a digit has no key.
        repeat(2) { passcode.forEach { digit -> keys.first { it.text == digit.toString() }.performClick() } }
        val deadline = System.currentTimeMillis() + 10_000
        // Stops when the activity finishes or after ten seconds of wall time. idle runs only the
        // main looper's queue, so the sleep gives work elsewhere time to post back.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    /**
     * Collects every Button below this view, depth first in child order; other leaf views add
     * nothing.
     */
    private fun View.buttons(): List<Button> = when (this) {
        is Button -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttons() }
        else -> emptyList()
    }

    @Test
    fun theCardCheckedTokenSetsTheNewPasscode() {
        val activity = enterTwice(tokens().second, "13579")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("13579", customer.passcode)
    }

    @Test
    fun aTokenWithoutTheCardCheckClosesWithTheFailureCode() {
        val activity = enterTwice(tokens().first, "13579")

        assertTrue(activity.isFinishing)
        assertEquals(12, shadowOf(activity).resultCode)
        // The passcode is still the one the back end started with.
        assertEquals("24681", customer.passcode)
    }
}
