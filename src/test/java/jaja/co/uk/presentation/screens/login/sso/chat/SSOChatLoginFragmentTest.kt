package jaja.co.uk.presentation.screens.login.sso.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatAction
import app.chat.ChatActionSource
import chat.otp.OTPAnswer
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.type
import jaja.co.uk.presentation.screens.login.extended.passcode.PasscodeLoginActivity
import jaja.co.uk.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import reset.ResetPasscodeResult
import start.FirebaseOnlyApplication

/** The SSO chat log-in (L4) as the SSO web log-in opens it: the customer's phone number, its partner account linked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseOnlyApplication::class)
class SSOChatLoginFragmentTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /** Opens the chat, taps its passcode button and opens the passcode screen it asks for. */
    private fun openPasscodeScreen(realm: String): Triple<ShadowActivity, SSOChatLoginFragment, Pair<ShadowActivity.IntentForResult, PasscodeLoginActivity>> {
        clients.startLoggedIn(realm)
        val customer = clients.backend.state.customer
        customer.partnerLinked = true
        val intent = Intent(ApplicationProvider.getApplicationContext(), SSOChatLoginActivity::class.java)
            .putExtra("phone_number", customer.phoneNumber)
        val activity = Robolectric.buildActivity(SSOChatLoginActivity::class.java, intent).setup().get()
        val chat = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as SSOChatLoginFragment
        val viewModel = chat.getViewModel()
        val shadow = shadowOf(activity)
        clients.idleUntil { viewModel.actionEvent.value?.first is ChatAction.ButtonItem }

        val button = viewModel.actionEvent.value!!.first as ChatAction.ButtonItem
        viewModel.onActionCompleted(button, ChatActionSource(button.primary))
        clients.idleUntil { shadow.peekNextStartedActivityForResult() != null }
        val passcode = shadow.nextStartedActivityForResult
        shadow.clearNextStartedActivities()
        assertEquals(PasscodeLoginActivity::class.java.name, passcode.intent.component!!.className)
        return Triple(shadow, chat, passcode to Robolectric.buildActivity(PasscodeLoginActivity::class.java, passcode.intent).setup().get())
    }

    /**
     * The customer's passcode on the passcode screen, its result back to the chat. The device holds no
     * session while the screen signs in (the SSO log-in starts from Discover); the signed calls after
     * it go out with the clients' own session.
     */
    private fun ShadowActivity.receive(passcode: Pair<ShadowActivity.IntentForResult, PasscodeLoginActivity>) {
        val (request, screen) = passcode
        val session = clients.authorization
        clients.authorization = null
        screen.binding.vPasscode.type(clients.backend.state.customer.passcode)
        clients.idleUntil { screen.isFinishing }
        clients.authorization = session
        receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Passcode, then the SMS code: the chat stores the session and goes on to the main screen. */
    @Test
    fun thePasscodeAndTheSmsCodeOpenTheMainScreen() {
        val (shadow, chat, passcode) = openPasscodeScreen("sso-chat-login-test.realm")
        val viewModel = chat.getViewModel()
        shadow.receive(passcode)
        clients.idleUntil { viewModel.actionEvent.value?.first is ChatAction.PhoneConfirmAction }

        val code = clients.backend.state.lastChallenge(clients.backend.state.customer.phoneNumber)!!.code
        viewModel.onActionCompleted(viewModel.actionEvent.value!!.first, ChatActionSource(OTPAnswer(answer = code)))
        clients.idleUntil { shadow.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    /** After a passcode reset the passcode screen answers 223: the log-in ends without an SMS code. */
    @Test
    fun afterAPasscodeResetThePasscodeScreensCode223LogsInWithoutAnSmsCode() {
        val (shadow, _, passcode) = openPasscodeScreen("sso-chat-login-reset-test.realm")
        val screen = passcode.second
        val vPasscode = screen.binding.vPasscode
        (vPasscode.getChildAt(vPasscode.childCount - 1) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reset = shadowOf(screen).nextStartedActivityForResult
        val phoneNumber = clients.backend.state.customer.phoneNumber
        shadowOf(screen).receiveResult(reset.intent, Activity.RESULT_OK, Intent().putExtra("reset_result", ResetPasscodeResult.Success(phoneNumber)))

        shadow.receive(passcode)
        assertEquals(223, shadowOf(screen).resultCode)
        clients.idleUntil { shadow.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertNull(clients.backend.state.lastChallenge(phoneNumber))
    }
}
