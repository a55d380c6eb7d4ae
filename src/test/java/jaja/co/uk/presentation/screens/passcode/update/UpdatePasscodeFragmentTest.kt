/*
 * Tests changing the passcode from the app security screens against a local back end. The customer
 * is logged in, Koin is started with a hashing repository over the back end's clients, and the
 * update screen is opened through the app security navigation graph. enter types both entries as
 * one run of key presses, then polls until the back end's passcode moves off its starting value
 * "24681" or the wait runs out. Matching entries should save the new passcode, and differing
 * entries should leave it unchanged.
 */
package jaja.co.uk.presentation.screens.passcode.update

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.api.impl.PasscodeHashingImpl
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

/** P3: change passcode from App security, typed twice on the keypad, saved at the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdatePasscodeFragmentTest {
    private val clients = BackendClients()
    private val customer = clients.backend.state.customer

    @Before
    fun setUp() {
        // The log-in comes before Koin starts, so the screen opens for a logged-in customer.
        runBlocking { clients.logIn() }
        val authApi = clients.client("front-end-if-core-service").create<OnboardingAuthApi>()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(chatNotificationModule, ValidatorModule.appModule, module {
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

    private fun View.buttons(): List<Button> = when (this) {
        is Button -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttons() }
        else -> emptyList()
    }

    /** The screen as App security's graph opens it (changePasscodeAction), typed in twice. */
    private fun enter(first: String, second: String, waitMillis: Long = 100) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        // Made the primary navigation fragment and committed at once, so its controller exists
        // before a graph is set.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.app_security_graph)
        // Starting the graph at the update screen makes the nav host create that fragment from the
        // app security graph.
        graph.setStartDestination(R.id.updatePasscodeFragment)
        host.navController.graph = graph
        // Lets the nav host create and attach its start fragment before its view is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val keys = host.childFragmentManager.fragments.first().requireView().findViewById<View>(R.id.vPasscode).buttons()
        (first + second).forEach { digit -> keys.first { it.text == digit.toString() }.performClick() }
        val deadline = System.currentTimeMillis() + waitMillis
        // Polling stops as soon as the passcode changes. With the default 100 ms, the mismatch
        // test gives the screen only a short chance to save.
        while (customer.passcode == "24681" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun matchingEntriesSaveTheNewPasscode() {
        // Saving goes through the back end, so this case waits up to five seconds.
        enter("13579", "13579", waitMillis = 5_000)
        assertEquals("13579", customer.passcode)
    }

    @Test
    fun entriesThatDoNotMatchSaveNothing() {
        enter("13579", "97531")
        assertEquals("24681", customer.passcode)
    }
}
