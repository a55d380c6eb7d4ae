/*
 * Amount-entry chat step: a subclass picks the layout, bindView wires the proceed button and
 * CurrencyEditText, and the view watches its own field. Each edit re-decides whether proceeding is
 * allowed, and a click reports the amount as a final ChatActionSource to the listener. bindView
 * must run before any text change because the lateinit views are set there.
 */
package app.chat.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.CurrencyEditText

import app.chat.InputAction
import app.chat.ChatActionSource
import app.chat.actionview.ChangeListener
import app.chat.actionview.ChatActionView
import app.chat.actionview.InputListener
import app.ui.clicks.setDebouncedClickListener

abstract class ChatInputView(
    parent: ViewGroup,
    action: InputAction,
    listener: ChangeListener,
    keyboardDelegate: InputListener,
    payload: Any?
) : ChatActionView(parent, action, listener, keyboardDelegate, payload), TextWatcher {

    protected lateinit var btnProceed: View
    protected lateinit var etMoney: CurrencyEditText

    override fun bindView(itemView: View) {
        btnProceed = itemView.findViewById(R.id.btnProceed)
        etMoney = itemView.findViewById(R.id.etMoney)
        btnProceed.setDebouncedClickListener {
            // Falls back to 0.0 when the field yields no value.
            val money = etMoney.getValue() ?: 0.0
            listener.onSelected(
                action,
                ChatActionSource(
                    value = money,
                    isFinal = true
                )
            )
        }
        // Starts disabled until afterTextChanged sees a non-zero amount.
        btnProceed.isEnabled = false
        etMoney.addTextChangedListener(this)
        // Posted so the keyboard delegate gets the field on a later main-thread pass, once the
        // view is attached.
        itemView.post { keyboardDelegate.onInputBound(etMoney) }
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        val value = etMoney.getValue()
        if (value == null) {
            btnProceed.isEnabled = false
        } else {
            val action = action as InputAction.Money
            // For example, 0.0 keeps the button disabled while 12.5 enables it.
            btnProceed.isEnabled = value != 0.0
        }
    }
}
