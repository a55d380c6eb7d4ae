/*
 * Runs the forgot-passcode chat end to end against a local back end started by BackendClients.
 * openChat logs in, launches ResetPasscodeActivity with the customer's phone number and waits for
 * the chat's first action. openAtTheCardCheck then sends the code, answers it with the one-time
 * code read from the back end's state and moves on to the card check. answer feeds the view model
 * directly, while tapPrimary and the typed-code test press the real views. The back end's state
 * supplies the expected values and shows whether the new passcode took effect.
 */
package jaja.co.uk.presentation.screens.passcode.reset.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat2.CommonChatViewModel
import app.passcode.ResetPasscodeInteractor
import app.payment.CardDetails
import chat.otp.OTPAnswer
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.passcode.reset.ResetPasscodeActivity
import jaja.co.uk.presentation.screens.passcode.reset.complete.ResetPasscodeFinalStepActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reset.ResetPasscodeResult
import java.time.Duration

/** The forgot-passcode chat from the passcode entry: a code to the phone, the card check, then the new passcode's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasscodeChatFragmentTest {

    /**
     * Owns the local back end; it is closed after each test.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Koin is stopped so the next test can start it again, because starting Koin while it
        // still runs fails.
        stopKoin()
        clients.close()
    }

    private fun CommonChatViewModel.answer(value: Any?, action: ChatAction = actionEvent.value!!.first) {
        // Cleared first so the wait below sees the chat's next action, not the one just answered.
        actionEvent.value = null
        // By default the answer goes to the action on screen, with [value] wrapped as the source
        // the chat receives.
        onActionCompleted(action, ChatActionSource(value))
        clients.idleUntil(Duration.ofMillis(500), 200) { actionEvent.value != null }
    }

    /**
     * Fails if nothing is shown or if the current action is not a button.
     */
    private val CommonChatViewModel.primary get() = (actionEvent.value!!.first as ChatAction.ButtonItem).primary

    /** The chat opened after log-in, showing its first step. */
    private fun openChat(realm: String): Pair<ResetPasscodeActivity, ResetPasscodeChatFragment> {
        clients.startLoggedIn(realm)
        val customer = clients.backend.state.customer
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(
            ResetPasscodeActivity::class.java,
            Intent(app, ResetPasscodeActivity::class.java).putExtra("phone_number", customer.phoneNumber)
        ).setup().get()
        // single fails unless the nav host holds exactly one fragment, the chat.
        val chat = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as ResetPasscodeChatFragment
        val viewModel = chat.getViewModel()
        clients.idleUntil(Duration.ofMillis(500), 200) { viewModel.actionEvent.value != null }
        return activity to chat
    }

    /** The chat opened, its code sent and checked: it asks for the card's details next. */
    private fun openAtTheCardCheck(realm: String): Pair<ResetPasscodeActivity, ResetPasscodeChatFragment> {
        val (activity, chat) = openChat(realm)
        val viewModel = chat.getViewModel()

        // Tapping the first button sends the code. The back end then holds exactly one challenge,
        // and its code is read straight from the state.
        viewModel.answer(viewModel.primary)
        val code = clients.backend.state.challenges.values.single().code
        viewModel.answer(OTPAnswer(answer = code))
        // The button shown after an accepted code leads on to the card check.
        viewModel.answer(viewModel.primary)
        return activity to chat
    }

    @Test
    fun theCodeAndTheCardCheckGiveTheTokenThatSetsTheNewPasscode() {
        val (activity, chat) = openAtTheCardCheck("reset-passcode-test.realm")
        val viewModel = chat.getViewModel()
        val customer = clients.backend.state.customer
        val card = customer.cards.first()
        // The card is given by the last four digits of its masked number, its expiry and a
        // security code. The action is named explicitly rather than taken from the screen.
        viewModel.answer(CardDetails(card.maskedNumber.takeLast(4), card.expiry, "123"), ChatAction.EnterCardDetails())
        viewModel.answer(viewModel.primary)

        // The last button starts the final step, passing the phone number and the token the card
        // check produced.
        val newPasscode = shadowOf(activity).nextStartedActivity
        assertEquals(ResetPasscodeFinalStepActivity::class.java.name, newPasscode.component!!.className)
        assertEquals(customer.phoneNumber, newPasscode.getStringExtra("phone"))
        // The token goes straight to the interactor, as the final step would use it, to show that
        // the back end accepts it: the customer's passcode becomes 13579.
        runBlocking {
            GlobalContext.get().get<ResetPasscodeInteractor>().resetPasscode(newPasscode.getStringExtra("token")!!, customer.phoneNumber, "13579")
        }
        assertEquals("13579", customer.passcode)

        // The final step's result is fed back to the chat. The chat then finishes the activity
        // with OK and a Success for the same phone number.
        chat.onActivityResult(152, Activity.RESULT_OK, null)
        clients.idleUntil(Duration.ofMillis(500), 200) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ResetPasscodeResult.Success(customer.phoneNumber), shadowOf(activity).resultIntent.getSerializableExtra("reset_result"))
    }

    /** Taps the chat's primary button once it shows [label]. */
    private fun Activity.tapPrimary(label: String) {
        // Waits until the button shows [label], so the click lands on the intended step.
        clients.idleUntil { findViewById<TextView>(R.id.tvGeneralPrimary)?.text?.toString() == label }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        findViewById<View>(R.id.btnGeneralPrimary).performClick()
    }

    /** A code typed a digit at a time stays in the entry while the panel settles (its resend link hides), and goes through. */
    @Test
    fun aCodeTypedDigitByDigitIsKeptAndSent() {
        val (activity, chat) = openChat("reset-passcode-typed-test.realm")
        val viewModel = chat.getViewModel()
        // Pressed through the view rather than the view model, using the label the view model
        // gives.
        activity.tapPrimary(viewModel.primary.text)
        clients.idleUntil(Duration.ofMillis(500), 200) { activity.findViewById<View>(R.id.etPin)?.isShown == true }

        val pin = activity.findViewById<EditText>(R.id.etPin)
        val code = clients.backend.state.challenges.values.single().code
        // Each digit is followed by 300 ms of idle time, so whatever the panel changes between
        // digits has run before the next digit arrives.
        code.forEach { digit ->
            pin.append(digit.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // The entry must still hold the whole code once the panel has settled.
        assertEquals(code, pin.text.toString())
        activity.findViewById<View>(R.id.btnProceed).performClick()
        // Accepted: the chat goes on to the card check's button.
        clients.idleUntil(Duration.ofMillis(500), 200) { viewModel.actionEvent.value?.first is ChatAction.ButtonItem }
    }
}
