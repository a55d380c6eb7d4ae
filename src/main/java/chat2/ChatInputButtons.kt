/*
 * Renders a button-type chat action as a group with a primary and an optional secondary button,
 * and reports taps to the change listener. bindView reads the action through getAction and sets
 * the button texts. It then wires a click handler only to each enabled button, sending the action
 * together with a ChatActionSource built from the tapped button.
 */
package chat2

import app.chat.actionview.ChangeListener
import app.chat.actionview.ChatActionView
import app.chat.actionview.InputListener
import android.view.View
import android.view.ViewGroup
import app.chat.ChatActionSource
import app.chat.ChatAction
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView

internal class ChatInputButtons(
    parent: ViewGroup,
    action: ChatAction.ButtonItem,
    listener: ChangeListener,
    keyboardDelegate: InputListener,
    extra: Any?
) : ChatActionView(parent, action, listener, keyboardDelegate, extra) {

    override val layoutId: Int = R.layout.chat_input_buttons

    override fun bindView(view: View) {
        val btnGeneralAction = view.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction)

        btnGeneralAction.setPrimaryText(getAction().primary.text)

        // The secondary button is optional; when it is null its text is not set at all.
        if (getAction().secondary != null) {
            btnGeneralAction.setSecondaryText(getAction().secondary?.text.orEmpty())
        }

        // A disabled primary gets no click handler, so bindView attaches nothing that would report
        // a tap on it.
        if (getAction().primary.enabled) {
            btnGeneralAction.setOnPrimaryClick {
                listener.onSelected(
                    getAction(),
                    ChatActionSource(getAction().primary, true)
                )
            }
        }
        getAction().secondary?.let {
            if (it.enabled) {
                btnGeneralAction.setOnSecondaryClick {
                    // The secondary is read again when clicked instead of being taken from the
                    // outer let, and a null at that point sends nothing.
                    getAction().secondary?.let { sec ->
                        listener.onSelected(getAction(), ChatActionSource(sec, true))
                    }
                }
            }
        }
    }

    fun getAction(): ChatAction.ButtonItem {
        // The cast fails with ClassCastException if action holds anything other than a ButtonItem.
        return (action as ChatAction.ButtonItem)
    }
}
