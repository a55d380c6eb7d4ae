package jaja.co.uk.presentation.screens.googlepay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayStandInActivity
import app.card.CardRepository
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The card tab's Google Pay cell opens the card status screen; "Add to Google Pay" pushes the back end's card to the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun addToGooglePayPushesTheCardToTheWallet() {
        clients.startLoggedIn("google-pay-test.realm")
        // The card tab has loaded the back end's cards by the time its Google Pay cell is shown.
        runBlocking { GlobalContext.get().get<CardRepository>().deleteAll() }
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
}
