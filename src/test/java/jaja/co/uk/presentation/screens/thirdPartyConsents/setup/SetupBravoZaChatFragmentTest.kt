/*
 * Opens SetupBravoZaActivity with a consent id and a callback URL in its intent and drives its
 * chat. The review helper waits for the chat's first action, completes it as if its primary button
 * were pressed, and returns the messages shown. For a request the back end holds, one test expects
 * the authorise screen with the third party's name and id. For the unknown id "999", the other
 * test expects an error message and a started HelpActivity.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.setup

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage.MessageType
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The consent set-up chat opened for a third party's request: reviewing it reads the request and opens its authorisation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetupBravoZaChatFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    private fun openChat(consentId: String): SetupBravoZaActivity {
        clients.startLoggedIn("setup-consent-test.realm")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, SetupBravoZaActivity::class.java).putExtra("consentId", consentId).putExtra("callbackUrl", "https://tpp.example/cb")
        return Robolectric.buildActivity(SetupBravoZaActivity::class.java, intent).setup().get()
    }

    /**
     * The chat and the screens after it are children of this NavHostFragment, so every lookup goes
     * through it.
     */
    private val SetupBravoZaActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun NavHostFragment.review(): List<Pair<MessageType, Any?>> {
        // single throws unless exactly one child fragment is shown, and the cast requires that
        // fragment to be the chat.
        val viewModel = (childFragmentManager.fragments.single() as SetupBravoZaChatFragment).getViewModel()
        clients.idleUntil(Duration.ofMillis(500), 200) { viewModel.actionEvent.value != null }
        // The first element of the action event is the review button the chat offers; the cast
        // fails if it is any other action type.
        val review = viewModel.actionEvent.value!!.first as ChatAction.ButtonItem
        viewModel.onActionCompleted(review, ChatActionSource(review.primary))
        // Each message becomes its type paired with its content's value, or null when it has no
        // content.
        return viewModel.messages.value!!.map { it.type to it.content?.value }
    }

    @Test
    fun reviewingTheRequestOpensItsAuthorisation() {
        val host = openChat("801").host
        val shown = host.review()
        clients.idleUntil(Duration.ofMillis(500), 200) { host.navController.currentDestination?.id == R.id.authorizeBravoZaFragment }
        val authorize = host.childFragmentManager.fragments.single() as AuthorizeBravoZaFragment
        assertEquals("Budget Buddy", authorize.binding.tvPartyNameValue.text.toString())
        assertEquals("tpp-budget", authorize.binding.tvPartyIdValue.text.toString())
        // The outgoing reply recorded by completing the review must be the chat's last message.
        assertEquals(MessageType.OUTGOING to "Review the request", shown.last())
    }

    @Test
    fun aRequestTheBackEndDoesNotHoldShowsTheErrorAndOpensHelp() {
        val activity = openChat("999")
        activity.host.review()
        val viewModel = (activity.host.childFragmentManager.fragments.single() as SetupBravoZaChatFragment).getViewModel()
        var help: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda stores the first
        // non-null intent in help for the checks below.
        clients.idleUntil(Duration.ofMillis(500), 200) { help = shadowOf(activity).nextStartedActivity; help != null }
        assertEquals(HelpActivity::class.java.name, help!!.component!!.className)
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(app.getString(R.string.setup_consent_request_error), viewModel.messages.value!!.last().content?.value)
    }
}
