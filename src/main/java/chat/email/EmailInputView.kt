/*
 * Chat input step that asks for an email address. It inflates chat_input_email, keeps the proceed
 * button disabled while the field is blank, and on a click sends the text to the change listener
 * as a final ChatActionSource. Keyboard handling is posted to the view's queue, so it runs after
 * bindView returns.
 */
package chat.email

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.actionview.ChangeListener
import app.chat.actionview.ChatActionView
import app.chat.actionview.InputListener
import app.ui.clicks.setDebouncedClickListener
import jaja.asda.co.uk.R

class EmailInputView(
    group: ViewGroup,
    action: ChatAction,
    listener: ChangeListener,
    inputListener: InputListener,
    payload: Any?
) : ChatActionView(group, action, listener, inputListener, payload) {
    private lateinit var emailEditText: EditText
    private lateinit var proceedButton: View

    override val layoutId: Int
        get() = R.layout.chat_input_email

    override fun bindView(view: View) {
        emailEditText = view.findViewById(R.id.etEmail)
        proceedButton = view.findViewById(R.id.btnProceed)

        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {

                val current = text?.toString()
                // Whitespace-only text counts as blank, so "  " leaves the button off.
                proceedButton.isEnabled = current != null && !current.isBlank()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        proceedButton.setDebouncedClickListener {
            val current = emailEditText.text.toString()

            // Sends the raw text with no trimming or format check.
            listener.onSelected(action, ChatActionSource(value = current, isFinal = true))
        }

        view.post() {
            keyboardDelegate.onInputBound(emailEditText)
        }

        // Starts disabled because the watcher fires only on later edits.
        proceedButton.isEnabled = false
    }
}
