/*
 * Runs the e-mail change through the edit-email chat reached from personal details, answering each
 * chat step through its view model rather than through views. The local answer helper completes
 * the pending action, then waits until the chat posts a different one, which keeps the three
 * answers in step with the chat. The code answer reads the challenge the back end issued to the
 * customer's phone number, so it must come after the e-mail step.
 */
package jaja.co.uk.presentation.screens.more.profile.editEmail

import android.app.Application
import android.os.Looper
import app.chat.ChatAction
import app.chat.ChatActionSource
import chat.otp.OTPAnswer
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.profile.PersonalDetailsFragment
import jaja.co.uk.presentation.screens.more.profile.hostProfileGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The e-mail change from the e-mail row of personal details, through the edit-email chat and its code, against the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditEmailFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun newEmailConfirmedByCodeShowsInPersonalDetails() {
        clients.startLoggedIn("edit-email-profile-test.realm")
        val customer = clients.backend.state.customer
        val navHost = hostProfileGraph()
        val details = navHost.childFragmentManager.fragments.single() as PersonalDetailsFragment
        // The e-mail row is tapped only once the e-mail is shown and the view model's
        // customerActions is set.
        clients.idleUntil { details.binding.subtitleText.text.toString() == customer.email && details.viewModel.customerActions != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        details.binding.clEmail.performClick()
        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.editEmailFragment }
        val chat = (navHost.childFragmentManager.fragments.single() as EditEmailFragment).getViewModel()
        // actionEvent holds a pair whose first value is the pending action, and value!! throws if
        // none is pending. The next action is compared by identity, so even an equal new action
        // counts as a step forward.
        fun answer(value: (ChatAction) -> Any?) {
            val action = chat.actionEvent.value!!.first
            chat.onActionCompleted(action, ChatActionSource(value(action)))
            clients.idleUntil { chat.actionEvent.value?.first.let { it != null && it !== action } }
        }
        // The first answer is sent only once the chat asks for text.
        clients.idleUntil { chat.actionEvent.value?.first is ChatAction.TextInputAction }
        answer { "new@example.com" }
        // Reads the code the back end issued for the customer's phone number. A null challenge
        // fails the test at !!.
        answer { OTPAnswer(answer = clients.backend.state.lastChallenge(customer.phoneNumber)!!.code) }
        // Picks the primary label of the chat's final button step, whatever its text.
        answer { (it as ChatAction.ButtonItem).primary }

        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.personalDetailsFragment }
        // A lambda, so each poll looks the fragment up again, in case going back put a new
        // instance there.
        val shown = { navHost.childFragmentManager.fragments.single() as PersonalDetailsFragment }
        clients.idleUntil { shown().binding.subtitleText.text.toString() == "new@example.com" }
        // customer is the back end's live record, so this checks the saved value, not only the
        // screen.
        assertEquals("new@example.com", customer.email)
    }
}
