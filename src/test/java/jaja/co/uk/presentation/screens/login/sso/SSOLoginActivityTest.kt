/*
 * Builds SSOLoginActivity on a seeded realm and hands its WebViewSSOLoginFragment a redirect URL
 * that carries a code. It then checks the chat launched, the phone number passed to it, the
 * partner link in the backend state and that the web screen closes.
 */
package jaja.co.uk.presentation.screens.login.sso

import androidx.navigation.fragment.NavHostFragment
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.FirebaseOnlyApplication

/** The web SSO log-in (L3): the partner's redirect carries the code that links the partner profile and starts the SSO chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseOnlyApplication::class)
class SSOLoginActivityTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theRedirectsCodeOpensTheSsoChatForTheCustomersNumber() {
        clients.startLoggedIn("sso-login-test.realm")
        val activity = Robolectric.buildActivity(SSOLoginActivity::class.java).setup().get()
        val page = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as WebViewSSOLoginFragment

        // The WebView's client reports the redirect page it loaded (Robolectric's WebView loads none).
        page.onPageLoaded("https://app.example/card/apps-post-login?code=abc123&state=x")
        val shadow = shadowOf(activity)
        // The code exchange runs after the page report, so the test waits for the chat's launch
        // before reading it.
        clients.idleUntil { shadow.peekNextStartedActivityForResult() != null }

        val chat = shadow.nextStartedActivityForResult.intent
        assertEquals(SSOChatLoginActivity::class.java.name, chat.component!!.className)
        // The chat is sent the backend customer's number under "phone_number".
        assertEquals(clients.backend.state.customer.phoneNumber, chat.getStringExtra("phone_number"))
        assertTrue(clients.backend.state.customer.partnerLinked)
        // The web log-in screen closes once it has handed over to the chat.
        assertTrue(activity.isFinishing)
    }
}
