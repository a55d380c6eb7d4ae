/*
 * Supplies the chat_input_double layout to ChatInputView, which does all binding, button enabling
 * and submission, so the layout must contain the btnProceed and etMoney views.
 */
package app.chat.input

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import jaja.asda.co.uk.R

import app.chat.InputAction
import app.chat.actionview.ChangeListener
import app.chat.actionview.InputListener

class ChatInputDoubleView(
    parent: ViewGroup,
    action: InputAction,
    listener: ChangeListener,
    keyboardDelegate: InputListener,
    payload: Any?
) : ChatInputView(parent, action, listener, keyboardDelegate, payload) {

    @get:LayoutRes
    override val layoutId: Int = R.layout.chat_input_double
}
