/*
 * Shows the chat step where the user types a one-time code, submits it or asks for a new one.
 * bindView wires the views, starts SMS listening through the PhoneVerifier and may start the
 * shared resend countdown. A code from an SMS arrives in onCodeReceived and fills the field, and
 * the text watcher then decides whether Proceed is enabled. observeTimer collects countdown ticks
 * on the main thread until hideKeyboard cancels the scope and clears the verifier.
 */
package chat.otp

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.actionview.ChangeListener
import app.chat.actionview.ChatActionView
import app.chat.actionview.InputListener
import app.money.PinValidator
import app.ui.clicks.setDebouncedClickListener
import app.ui.text.setVisible
import chat.otp.PhoneVerifier.ResultListener
import jaja.asda.co.uk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ChatInputConfirmPhoneViewHolder(
    parent: ViewGroup,
    action: ChatAction,
    listener: ChangeListener,
    keyboardDelegate: InputListener,
    remoteConfig: Any?,
    private val phoneVerifier: PhoneVerifier,
    val timer: ConfirmOTPCodeTimer
) : ChatActionView(
    parent,
    action,
    listener,
    keyboardDelegate,
    remoteConfig
), TextWatcher, ResultListener {
    private lateinit var pinInput: EditText
    private lateinit var proceedButton: View
    lateinit var resendCodeView: TextView
    private val pinValidator = PinValidator()
    /**
     * Main-thread scope so the tick collector can touch views; once hideKeyboard cancels it, it
     * launches nothing more.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override val layoutId = R.layout.chat_input_confirm_phone

    override fun bindView(view: View): Unit = with(view) {
        pinInput = findViewById(R.id.etPin)
        proceedButton = findViewById(R.id.btnProceed)
        resendCodeView = findViewById(R.id.tvResendCode)

        phoneVerifier.startListening(this@ChatInputConfirmPhoneViewHolder)

        pinInput.addTextChangedListener(this@ChatInputConfirmPhoneViewHolder)

        proceedButton.setDebouncedClickListener {
            val response = OTPAnswer(answer = pinInput.text.toString())
            // Sends the typed code as a final answer, unlike the non-final resend request below.
            listener.onSelected(action, ChatActionSource(response, isFinal = true))
        }

        resendCodeView.setDebouncedClickListener {
            val response = ChatActionSource(OTPAnswer(shouldResend = true), isFinal = false)
            listener.onSelected(action, response)
            // Listening restarts so the SMS carrying the new code can be caught.
            phoneVerifier.startListening(this@ChatInputConfirmPhoneViewHolder)
            resendCodeView.isEnabled = false

            timer.startTimer()
        }
        proceedButton.isEnabled = false
        // On a rebind while a countdown runs, resend stays disabled, and because startTimer
        // cleared the resend flag the countdown is not restarted.
        resendCodeView.isEnabled = !timer.isRunning()
        if (timer.isResendAllowed()) {
            timer.startTimer()
        }

        // Observe the resend countdown
        post {
            // Collection starts after the view is posted; ticks emitted before then are dropped,
            // since the flow keeps no replay.
            scope.launch {
                observeTimer()
            }
        }
    }

    override fun onCodeReceived(code: String) {
        if (code.isNotEmpty()) {
            pinInput.setText(code)
            pinInput.setSelection(pinInput.text.toString().length)
        } else {
            // With no code to fill in, the verifier listens for another message.
            phoneVerifier.startListening(this)
        }
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, end: Int, count: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, end: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        val pin = editable.toString()
        val pinValid = pinValidator.validate(pin)
        proceedButton.isEnabled = pinValid.isValid

        // The resend link shows only while the field is empty: typing one digit hides it and
        // deleting that digit shows it again.
        resendCodeView.setVisible(pin.isEmpty())
    }

    override fun hideKeyboard() {
        scope.cancel()
        phoneVerifier.clear()
        super.hideKeyboard()
    }
}
