/*
 * Swaps the input panel below the chat to match the current step. renderAction tears down the
 * previous ChatActionView, builds a new one from the shared ActionViewState, and adds its view to
 * the flChatAction container. The holder keeps the current panel in inflater. That is what lets a
 * repeated call with the same action instance and no payload return early.
 */
package app.chat.actionview

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.chat.ChatAction
import app.chat.InputAction
import app.chat.input.ChatInputDoubleView
import app.phoneinput.PhoneInputView
import chat.email.EmailInputView
import chat.otp.ChatCallbacks
import chat.otp.ChatInputConfirmPhoneViewHolder
import chat.otp.SmsPhoneVerifier
import chat2.ChatInputButtons
import jaja.asda.co.uk.R

class ChatActionHolder(
  layout: ConstraintLayout,
  val listener: ChangeListener,
  val keyboardDelegate: InputListener,
  val fragmentManager: FragmentManager,
  phoneVerifier: SmsPhoneVerifier,
  val timerProvider: () -> ChatCallbacks,
) {

  val phoneVerifier: SmsPhoneVerifier = phoneVerifier

  /**
   * Looked up once at construction, so the layout must already include flChatAction when the
   * holder is created.
   */
  val container: ViewGroup = layout.findViewById(R.id.flChatAction)

  /**
   * Holds the panel now on screen, or null when the last action had none; renderAction reads it to
   * detect a rerun and to clear the keyboard.
   */
  var inflater: ChatActionView? = null
  /**
   * Built on the first render and reused after that. timerProvider is stored uncalled, so it is
   * invoked again for each phone-confirm panel.
   */
  val lazyAction = lazy {
    ActionViewState(container, listener, keyboardDelegate, this.phoneVerifier, timerProvider)
  }

  /**
   * Replaces the panel under the chat with the one for action; actions without a panel (and null)
   * leave it empty.
   */
  fun renderAction(action: ChatAction?, payload: Any?) {
    // The step on show run again (the retry after a layout change) keeps its panel and what was typed.
    if (action != null && payload == null && action === inflater?.action) return
    // Runs on the outgoing panel before its view is removed, so its keyboard delegate is cleared
    // even when the new action has no panel.
    inflater?.hideKeyboard()
    container.removeAllViews()
    val state = lazyAction.value
    inflater = when (action) {
      is ChatAction.ButtonItem -> ChatInputButtons(state.parent, action, state.listener, state.keyboardDelegate, payload)
      is ChatAction.TextInput -> EmailInputView(state.parent, action, state.listener, state.keyboardDelegate, payload)
      is ChatAction.EnterPhoneAction -> PhoneInputView(state.parent, action, state.listener, state.keyboardDelegate, payload, fragmentManager)
      is ChatAction.PhoneConfirmAction -> ChatInputConfirmPhoneViewHolder(
        state.parent, action, state.listener, state.keyboardDelegate, payload, state.phoneVerifier, state.timerProvider()
      )
      is InputAction.Money -> ChatInputDoubleView(state.parent, action, state.listener, state.keyboardDelegate, payload)
      else -> null
    }
    // Reading view inflates the layout on first access and reports the action as toggled on; with
    // no panel the container stays empty.
    inflater?.let { container.addView(it.view) }
  }
}
