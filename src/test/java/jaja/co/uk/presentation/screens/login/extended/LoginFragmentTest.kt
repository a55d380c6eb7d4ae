/*
 * Drives the extended log-in chat under Robolectric on a backend realm seeded through the shared
 * BackendClients. Each test builds ExtendedLoginChatActivity and finds the single LoginFragment in
 * its nav host. It then either posts an action straight into the view model's actionEvent or
 * answers the chat's actions through onActionCompleted. Screens the chat launches are read off the
 * activity's shadow and answered with receiveResult, so the chat carries on as if they had
 * returned.
 */
package jaja.co.uk.presentation.screens.login.extended

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.auth.keycloak.KeycloakToken
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment
import app.chat.ChatAction
import app.chat.ChatActionSource
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.splash.enableNotifications.EnableNotificationsActivity
import login.LoginDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.FirebaseOnlyApplication

/** The log-in chat (L1) as Discover opens it: its end and its passcode screen's lock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseOnlyApplication::class)
class LoginFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own clients, which tearDown
     * closes.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Stops the global Koin context the application started, so the next test's application
        // can start its own.
        stopKoin()
        clients.close()
    }

    /**
     * Returns the built activity with its chat fragment, after the realm named by [realm] is
     * loaded and signed in.
     */
    private fun open(realm: String): Pair<ExtendedLoginChatActivity, LoginFragment> {
        clients.startLoggedIn(realm)
        val activity = Robolectric.buildActivity(ExtendedLoginChatActivity::class.java).setup().get()
        // Lets the nav host attach its start destination; single() below fails unless the host
        // then holds exactly one fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val login = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as LoginFragment
        // Drops whatever setup launched, so later peeks see only the screens this test's own steps
        // start.
        shadowOf(activity).clearNextStartedActivities()
        return activity to login
    }

    /** L6: with notifications off and no biometrics, the chat's end asks for notifications, then opens the main screen. */
    @Test
    fun homeAsksForNotificationsThenOpensMain() {
        val (activity, login) = open("login-home-test.realm")
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val shadow = shadowOf(activity)

        // Hands the fragment the chat's end with HOME directly, without going through the chat's
        // steps first.
        login.getViewModel().actionEvent.value = ChatAction.FinishAction() to LoginDestination.HOME
        clients.idleUntil { shadow.peekNextStartedActivityForResult() != null }
        val prompt = shadow.nextStartedActivityForResult
        assertEquals(EnableNotificationsActivity::class.java.name, prompt.intent.component!!.className)

        // Only after the prompt returns RESULT_OK does the flow go on to the main screen.
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, null)
        clients.idleUntil { shadow.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    /** The passcode screen locked after five wrong passcodes (220) ends the chat at customer support. */
    @Test
    fun aLockedPasscodeScreenEndsTheChatAtCustomerSupport() {
        val (activity, login) = open("login-lock-test.realm")
        val viewModel = login.getViewModel()
        val shadow = shadowOf(activity)
        // Clears the current action before answering, so the next wait sees a new action rather
        // than the one just answered.
        fun answer(action: ChatAction, value: Any?) {
            viewModel.actionEvent.value = null
            viewModel.onActionCompleted(action, ChatActionSource(value))
        }
        clients.idleUntil { viewModel.actionEvent.value != null }
        answer(ChatAction.EnterPhoneAction(), clients.backend.state.customer.phoneNumber)
        clients.idleUntil { viewModel.actionEvent.value?.first is ChatAction.ButtonItem }
        val button = viewModel.actionEvent.value!!.first as ChatAction.ButtonItem
        // Answering with the button's primary value picks its primary choice, which leads to the
        // passcode screen.
        answer(button, button.primary)
        clients.idleUntil { shadow.peekNextStartedActivityForResult() != null }
        val passcode = shadow.nextStartedActivityForResult
        assertEquals(PasscodeLoginActivity::class.java.name, passcode.intent.component!!.className)

        shadow.receiveResult(passcode.intent, 220, null)
        // No assert follows, so reaching the button with the id "customer_support_button" is this
        // test's whole check.
        clients.idleUntil { (viewModel.actionEvent.value?.first as? ChatAction.ButtonItem)?.id == "customer_support_button" }
    }

    /** A number with no account yet (the sign-in's "jaja-lead" role): the chat offers onboarding; its button ends the chat with 125, Discover's cue to open it. */
    @Test
    fun aNumberWithNoAccountYetIsOfferedOnboarding() {
        val (activity, login) = open("login-lead-test.realm")
        val viewModel = login.getViewModel()
        val shadow = shadowOf(activity)
        val customer = clients.backend.state.customer
        clients.idleUntil { viewModel.actionEvent.value != null }
        viewModel.onActionCompleted(ChatAction.EnterPhoneAction(), ChatActionSource(customer.phoneNumber))
        clients.idleUntil { viewModel.actionEvent.value?.first is ChatAction.ButtonItem }
        val button = viewModel.actionEvent.value!!.first as ChatAction.ButtonItem
        viewModel.onActionCompleted(button, ChatActionSource(button.primary))
        clients.idleUntil { shadow.peekNextStartedActivityForResult() != null }
        // The sign-in's answer is a token built from the seeded customer whose only role is
        // "jaja-lead", returned under the "keycloakToken" extra.
        val lead = KeycloakToken("t", listOf("jaja-lead"), customer.id, customer.productId, customer.accountId, null, customer.phoneNumber)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("keycloakToken", lead))

        activity.tapPrimary(activity.getString(R.string.start_on_boarding_continue_to_registration_button))
        clients.idleUntil { activity.isFinishing }
        // The activity finishing with 125 is what the assertion reads from its shadow.
        assertEquals(125, shadow.resultCode)
    }

    /** Taps the chat's primary button once it shows [label]. */
    private fun Activity.tapPrimary(label: String) {
        // Waits for the label, so the tap lands on the button of this step and not an earlier one.
        clients.idleUntil { findViewById<TextView>(R.id.tvGeneralPrimary)?.text?.toString() == label }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        findViewById<View>(R.id.btnGeneralPrimary).performClick()
    }
}
