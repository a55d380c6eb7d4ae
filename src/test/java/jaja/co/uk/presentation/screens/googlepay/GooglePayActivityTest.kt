package jaja.co.uk.presentation.screens.googlepay

import jaja.co.uk.presentation.screens.card.hostCardTab
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.TapAndPayStandInActivity
import app.card.CardRepository
import config.BackendClients
import datasource.GooglePayConfigStore
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney
import jaja.co.uk.presentation.screens.card.CardFragment
import jaja.co.uk.presentation.screens.googlepay.cardstatus.GooglePayCardStatusFragment
import jaja.co.uk.presentation.screens.googlepay.error.GooglePayErrorFragment
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.util.logging.Logger
import logcore.LogHandler
import logcore.LogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant
import java.util.Date

/** The Google Pay screens as the app opens them: from the card tab's cell, the prompt after log-in, and push provisioning with its error screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayActivityTest {

    private val clients = BackendClients()
    private val logged = mutableListOf<String>()
    private val logHandler = object : LogHandler {
        override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            synchronized(logged) { logged += message }
        }
    }

    @After
    fun tearDown() {
        Logger.logConsumers.remove(logHandler)
        stopKoin()
        clients.close()
    }

    @Test
    fun addToGooglePayPushesTheCardToTheWallet() {
        clients.startLoggedIn("google-pay-test.realm")
        // The card tab has loaded the back end's cards by the time its Google Pay cell is shown.
        runBlocking { GlobalContext.get().get<CardRepository>().refresh() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = CardStatusExtrasWriter(CardProvisioningState.NOT_PROVISIONED)(Intent(app, GooglePayActivity::class.java))
        val activity = Robolectric.buildActivity(GooglePayActivity::class.java, intent).setup().get()
        clients.idleUntil { activity.findViewById<View>(R.id.btnAddToGooglePay)?.isShown == true }

        // The button drops taps in the device's first half second up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btnAddToGooglePay).performClick()
        // Google Pay's own screens (the stand-in): first the wallet is created, then the card pushed.
        var tokenId: String? = null
        while (tokenId == null) {
            clients.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val started = shadowOf(activity).nextStartedActivityForResult
            val standIn = Robolectric.buildActivity(TapAndPayStandInActivity::class.java, started.intent).setup().get()
            val result = shadowOf(standIn).resultIntent
            tokenId = result.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        }

        val token = TapAndPay.getClient(app).listTokens().result.single { it.issuerTokenId == tokenId }
        assertEquals("4821", token.fpanLastFour)
    }

    /** The card tab's Google Pay cell, for a card not in the wallet, opens this activity on the card's wallet status. */
    @Test
    fun theCardTabsGooglePayCellOpensTheCardsWalletStatus() {
        clients.backend.state.featureToggles["googlepay.provisioning.ui"] = true
        clients.startLoggedIn("google-pay-cell-test.realm")
        runBlocking { GlobalContext.get().get<FeatureToggles>().refresh() }
        // The device's wallet doesn't hold the card.
        TapAndPayClient.Wallet.tokens.clear()
        val tab = hostCardTab()
        clients.idleUntil { tab.binding.clGooglePay.isShown && tab.binding.ivGooglePayNotificationDot.isShown }

        tab.binding.clGooglePay.performClick()
        var opened: Intent? = null
        clients.idleUntil {
            opened = generateSequence { shadowOf(tab.requireActivity()).nextStartedActivity }
                .firstOrNull { it.component?.className == GooglePayActivity::class.java.name }
            opened != null
        }

        assertEquals(GooglePayActivity.EntryPoint.CARD_STATUS, opened!!.getSerializableExtra("entryPoint"))
        assertEquals(CardProvisioningState.NOT_PROVISIONED, opened!!.getSerializableExtra("currentCardStatus"))
        val activity = Robolectric.buildActivity(GooglePayActivity::class.java, opened).setup().get()
        clients.idleUntil { shownScreen(activity) is GooglePayCardStatusFragment }
    }

    /**
     * After log-in the prompt shows when it was never shown, not again within 90 days, and once more
     * (the reminder) when it was shown more than 90 days ago.
     */
    @Test
    fun afterLogInThePromptShowsThenNotWithinNinetyDaysThenTheReminder() {
        clients.backend.state.featureToggles["googlepay.provisioning.ui"] = true
        Logger.logConsumers.add(logHandler)
        clients.startLoggedIn("google-pay-prompt-test.realm")
        runBlocking {
            GlobalContext.get().get<FeatureToggles>().refresh()
            // The card stored by an earlier start; the device's wallet doesn't hold it.
            GlobalContext.get().get<CardRepository>().refresh()
        }
        TapAndPayClient.Wallet.tokens.clear()
        val store = GlobalContext.get().get<GooglePayConfigStore>()

        // Never shown: the prompt for a returning customer, and today is stored as its date.
        assertEquals(GooglePayOnboardingScreenJourney.UPDATE, promptAfterLogIn())
        val shown = runBlocking { store.getConfiguration() }!!
        assertEquals(Date().time.toDouble(), shown.googlePayPromptDisplayDate!!.time.toDouble(), 60_000.0)

        // Shown today: not again.
        assertNull(promptAfterLogIn())
        assertEquals(listOf("Google Pay prompt unavailable - not enough time elapsed"), synchronized(logged) { logged.filter { it.startsWith("Google Pay prompt unavailable") } })

        // Shown 91 days ago: the reminder.
        store.saveConfiguration(shown.copy(googlePayPromptDisplayDate = Date.from(Instant.now().minus(Duration.ofDays(91)))))
        assertEquals(GooglePayOnboardingScreenJourney.REMINDER, promptAfterLogIn())
    }

    /** A failed push (the back end refuses a frozen card's credential) opens the error screen. */
    @Test
    fun aFailedPushOpensTheErrorScreen() {
        clients.backend.state.customer.cards.first { it.primary }.status = "F"
        clients.startLoggedIn("google-pay-error-test.realm")
        runBlocking { GlobalContext.get().get<CardRepository>().refresh() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = GooglePayActivity.intent(app) { OnboardingExtrasWriter(GooglePayOnboardingScreenJourney.UPDATE)(this) }
        val activity = Robolectric.buildActivity(GooglePayActivity::class.java, intent).setup().get()
        clients.idleUntil { activity.findViewById<View>(R.id.btnAddToGooglePay)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<View>(R.id.btnAddToGooglePay).performClick()
        clients.idleUntil {
            // Google Pay's own screen creates the wallet when the device has none.
            shadowOf(activity).nextStartedActivityForResult?.let { started ->
                val standIn = Robolectric.buildActivity(TapAndPayStandInActivity::class.java, started.intent).setup().get()
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(standIn).resultIntent)
            }
            shownScreen(activity) is GooglePayErrorFragment
        }
        assertEquals(1, clients.backend.state.requests.count { it.path.endsWith("/card/addToGoogleWallet") })
    }

    /** Opens MainActivity after a log-in and waits for its Google Pay prompt check: the journey it opened, or null when it gave a reason not to. */
    private fun promptAfterLogIn(): GooglePayOnboardingScreenJourney? {
        synchronized(logged) { logged.clear() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var prompt: Intent? = null
        clients.idleUntil {
            prompt = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == GooglePayActivity::class.java.name }
            prompt != null || synchronized(logged) { logged.any { it.startsWith("Google Pay prompt unavailable") } }
        }
        prompt?.let { assertEquals(GooglePayActivity.EntryPoint.AUTO_PROMPT, it.getSerializableExtra("entryPoint")) }
        return prompt?.getSerializableExtra("onboardingJourney") as GooglePayOnboardingScreenJourney?
    }

    private fun shownScreen(activity: GooglePayActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment
}
