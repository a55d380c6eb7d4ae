/*
 * Checks the CVV step that comes before a phone number change, against the local back end, in two
 * ways. open builds the CVV activity directly from an intent carrying a verified change-phone
 * challenge. chatAtTheCvvButton instead walks the edit-phone chat from the personal details phone
 * row through the new number and its code, and checkCvv presses the chat's button, runs the
 * started CVV activity and hands its result back. The back end's cvvFailures counter, which
 * tapPhoneRow can preset, shows how many wrong CVVs were recorded. Each test logs in with its own
 * realm, and tearDown stops Koin and closes the clients.
 */
package jaja.co.uk.presentation.screens.security.changePhone

import jaja.co.uk.presentation.screens.more.profile.tapPhoneRow
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.card.CardRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.phonenumber.edit.EditPhoneNumberViewModel
import chat.otp.OTPAnswer
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.common.widgets.passcode.type
import jaja.co.uk.presentation.screens.more.profile.PersonalDetailsFragment
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.EditPhoneNumberFragment
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.EditPhoneNumberChatAnswerProcessor.EditPhoneNumberPayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** S6: the card's CVV before a phone change, checked by the local back end: a wrong one is asked for again, the third in a row closes with the lock (33), the right one with OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPhoneNumberCvvValidationActivityTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /** The CVV screen as the edit-phone chat opens it, after the new number's code was checked. */
    private fun open(): Activity {
        val phone = clients.backend.state.customer.phoneNumber
        // Marks the change-phone challenge for the customer's current number as verified, so the
        // screen starts as if the code step had passed.
        val checked = clients.backend.state.challenge(phone, "change-phone").apply { verified = true }
        // The extras are the action name cvv and a payload made of the challenge's token with
        // .verified appended, plus the phone number.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditPhoneNumberCvvValidationActivity::class.java)
            .putExtra("actionName", "cvv")
            .putExtra("token_and_phone_number", EditPhoneNumberPayload("${checked.token4Scope}.verified", phone))
        return Robolectric.buildActivity(EditPhoneNumberCvvValidationActivity::class.java, intent).setup().get()
    }

    @Test
    fun aWrongCvvIsAskedForAgainAndTheRightOnePasses() {
        // Login comes first because open reads the back end state of this realm.
        clients.startLoggedIn("phone-cvv-test.realm")
        // The cards, as the card tab loads them.
        runBlocking { GlobalContext.get().get<CardRepository>().refresh() }
        val screen = open()
        val entry = screen.findViewById<PasscodeView>(R.id.vCvv)

        // A wrong CVV. The back end must count exactly one failure, and the screen must stay open
        // to ask again.
        entry.type("999")
        clients.idleUntil { clients.backend.state.customer.cvvFailures == 1 }
        // One more simulated second lets the screen handle the rejection before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(screen.isFinishing)
        // The right CVV on the second try must finish the screen with RESULT_OK.
        entry.type("123")
        clients.idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** From the phone row of personal details: the edit-phone chat, the new number's code, then its CVV button. */
    private fun chatAtTheCvvButton(realm: String, cvvFailures: Int): Pair<Activity, EditPhoneNumberViewModel> {
        // tapPhoneRow logs in with the realm, presets the customer's CVV failures and returns the
        // nav host after tapping the phone row.
        val navHost = clients.tapPhoneRow(realm, cvvFailures)
        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.editPhoneNumberFragment }
        // single() throws unless exactly one fragment is attached, so the edit-phone chat must be
        // the only child.
        val chat = (navHost.childFragmentManager.fragments.single() as EditPhoneNumberFragment).requireViewModel()
        val newNumber = "+447700900999"
        // Completes the chat's current action with a value computed from it, then waits until a
        // different action object is posted. !== compares identity, so an equal but newly posted
        // action still counts as the next step.
        fun answer(value: (ChatAction) -> Any?) {
            val action = chat.actionEvent.value!!.first
            chat.onActionCompleted(action, ChatActionSource(value(action)))
            clients.idleUntil { chat.actionEvent.value?.first.let { it != null && it !== action } }
        }
        // The first answer must go to the phone entry step, so the helper waits for it before
        // answering.
        clients.idleUntil { chat.actionEvent.value?.first is ChatAction.EnterPhoneAction }
        answer { newNumber }
        // The code the back end issued for the new number, read from its last challenge. The !!
        // throws if none was issued.
        answer { OTPAnswer(answer = clients.backend.state.lastChallenge(newNumber)!!.code) }
        return navHost.requireActivity() to chat
    }

    /** The chat's CVV button opens the CVV screen; the CVV typed there, its result goes back to the chat. */
    private fun Pair<Activity, EditPhoneNumberViewModel>.checkCvv(cvv: String?): EditPhoneNumberCvvValidationActivity {
        val (host, chat) = this
        // The cast throws unless the chat has reached a button action.
        val button = chat.actionEvent.value!!.first as ChatAction.ButtonItem
        // Completing the button with its primary value stands for pressing its primary choice.
        chat.onActionCompleted(button, ChatActionSource(button.primary))
        // The chat starts the CVV screen for a result. The wait ends once Robolectric has recorded
        // that start.
        clients.idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(host).nextStartedActivityForResult
        // Robolectric only records started activities, so the CVV screen is built by hand from the
        // captured intent.
        val cvvCheck = Robolectric.buildActivity(EditPhoneNumberCvvValidationActivity::class.java, opened.intent).setup().get()
        // null stands for leaving by back instead of typing a CVV.
        if (cvv == null) cvvCheck.onBackPressedDispatcher.onBackPressed() else cvvCheck.findViewById<PasscodeView>(R.id.vCvv).type(cvv)
        clients.idleUntil { cvvCheck.isFinishing }
        // Hands the CVV screen's result code and data back to the host, so the chat's result
        // handling runs.
        shadowOf(host).receiveResult(opened.intent, shadowOf(cvvCheck).resultCode, shadowOf(cvvCheck).resultIntent)
        return cvvCheck
    }

    /**
     * Waits until some chat message's content equals the given string resource.
     */
    private fun EditPhoneNumberViewModel.showsMessage(id: Int) = clients.idleUntil {
        messages.value!!.any { it.content?.value == ApplicationProvider.getApplicationContext<Application>().getString(id) }
    }

    @Test
    fun theThirdWrongCvvLocksThePhoneChange() {
        // With two failures preset, the one wrong CVV below is the third, so the count must go
        // from 2 to 3.
        val chat = chatAtTheCvvButton("phone-cvv-lock-test.realm", cvvFailures = 2) // two wrong CVVs earlier
        val cvvCheck = chat.checkCvv("999")
        // The result intent carries the error enum under the key error.
        assertEquals(EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_PERMANENT_LOCK, shadowOf(cvvCheck).resultIntent.getSerializableExtra("error"))
        chat.second.showsMessage(R.string.edit_phone_number_cvv_permanent_ban)
        assertEquals(3, clients.backend.state.customer.cvvFailures)
    }

    /** Back on the CVV screen returns to the chat's CVV button. */
    @Test
    fun backReturnsToTheChatsCvvButton() {
        val chat = chatAtTheCvvButton("phone-cvv-back-test.realm", cvvFailures = 0)
        chat.checkCvv(null)
        // Back must leave the chat on the button with id button_enter_card_pin, ready to try
        // again.
        clients.idleUntil { (chat.second.actionEvent.value?.first as? ChatAction.ButtonItem)?.id == "button_enter_card_pin" }
    }
}
