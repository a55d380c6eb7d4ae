package jaja.co.uk.presentation.screens.security.changePhone

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.card.CardRepository
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.EditPhoneNumberChatAnswerProcessor.EditPhoneNumberPayload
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

/** S6: the card's CVV before a phone change, checked by the local back end: a wrong one closes with its limit (33), the right one with OK. */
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
    private fun enter(cvv: String): Activity {
        val phone = clients.backend.state.customer.phoneNumber
        val checked = clients.backend.state.challenge(phone, "change-phone").apply { verified = true }
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditPhoneNumberCvvValidationActivity::class.java)
            .putExtra("actionName", "cvv")
            .putExtra("token_and_phone_number", EditPhoneNumberPayload("${checked.token4Scope}.verified", phone))
        val activity = Robolectric.buildActivity(EditPhoneNumberCvvValidationActivity::class.java, intent).setup().get()
        val keypad = activity.findViewById<PasscodeView>(R.id.vCvv)
        cvv.forEach { digit ->
            (0 until keypad.binding.keypad.childCount).map { keypad.binding.keypad.getChildAt(it) as Button }
                .first { it.text == digit.toString() }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        clients.idleUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun theRightCvvPassesAndAWrongOneReturnsItsLimit() {
        clients.startLoggedIn("phone-cvv-test.realm")
        // The cards, as the card tab loads them.
        runBlocking { GlobalContext.get().get<CardRepository>().deleteAll() }

        val wrong = shadowOf(enter("999"))
        assertEquals(33, wrong.resultCode)
        assertEquals(EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_FIRST, wrong.resultIntent.getSerializableExtra("error"))
        assertEquals(Activity.RESULT_OK, shadowOf(enter("123")).resultCode)
    }
}
