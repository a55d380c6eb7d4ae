/*
 * Drives the phone code entry view holder with a real SMS verifier. A retriever result fills the
 * pin field, proceed sends the code as a final answer, and resend sends a non-final request.
 * Answers reach the test through the ChangeListener and are recorded in order; the keyboard
 * listener does nothing.
 */
package chat.otp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.actionview.ChangeListener
import app.chat.actionview.InputListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The code entry panel: a code read from the SMS fills it, proceed sends it as the final answer,
 * and resend is a non-final answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmPhoneCodeEntryTest {
    /**
     * Views are inflated under the app theme.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    /**
     * Each answer source handed to onSelected; the test reads the last one after every click.
     */
    private val answers = mutableListOf<ChatActionSource>()

    private val listener = object : ChangeListener {
        override fun onToggled(action: ChatAction, checked: Boolean) {}
        override fun onSelected(action: ChatAction, source: ChatActionSource) {
            answers += source
        }
    }

    private val keyboard = object : InputListener {
        override fun onInputBound(editText: EditText) {}
        override fun onCleared() {}
        override fun scrollToBottom() {}
    }

    @Test
    fun smsCodeFillsTheEntryAndProceedSendsItResendDoesNotEndTheStep() {
        // The same verifier is passed to the view holder, so a result delivered to it updates the
        // panel.
        val verifier = SmsPhoneVerifier(context, null)
        val parent = FrameLayout(context)
        val panel = ChatInputConfirmPhoneViewHolder(
            parent, ChatAction.PhoneConfirmAction("confirm_email"), listener, keyboard, null, verifier, ConfirmOTPCodeTimerImpl()
        )
        parent.addView(panel.view)
        // Runs the work posted while the panel was being built, before the SMS result arrives.
        shadowOf(Looper.getMainLooper()).idle()

        // Delivers a retriever result as an activity result would. The code 482913 is taken out of
        // the message text.
        verifier.getOtp(202, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 482913."))
        val pin = panel.view.findViewById<EditText>(R.id.etPin)
        assertEquals("482913", pin.text.toString())
        val proceed = panel.view.findViewById<android.view.View>(R.id.btnProceed)
        // Proceed is enabled once the pin holds the code.
        assertTrue(proceed.isEnabled)

        // Clicks are debounced against the device's uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        proceed.performClick()
        // The second argument, true, marks the answer as final.
        assertEquals(ChatActionSource(OTPAnswer(answer = "482913"), true), answers.last())

        // The pin is cleared before resend, and the resend answer carries no code.
        pin.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        panel.resendCodeView.performClick()
        assertEquals(ChatActionSource(OTPAnswer(shouldResend = true), false), answers.last())
        // After one tap, resend is disabled.
        assertFalse(panel.resendCodeView.isEnabled)
    }
}
