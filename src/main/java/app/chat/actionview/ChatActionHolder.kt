package app.chat.actionview

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.h0_2
import chat.otp.ChatCallbacks
import chat.otp.SmsPhoneVerifier
import chat.otp.SmsPhoneVerifierImpl
import jaja.asda.co.uk.R

class ChatActionHolder(
  layout: ConstraintLayout,
  val listener: ChangeListener,
  val keyboardDelegate: InputListener,
  val fragmentManager: h0_2,
  phoneVerifier: SmsPhoneVerifierImpl,
  val timerProvider: () -> ChatCallbacks,
) {

  /**
   * Held as the SmsPhoneVerifier interface, so ActionViewState gets the interface type rather than
   * the implementation.
   */
  val phoneVerifier: SmsPhoneVerifier = phoneVerifier

  /**
   * Looked up at construction, so the layout must already contain flChatAction.
   */
  val container: ViewGroup = layout.findViewById(R.id.flChatAction)

  var inflater: ChatActionView? = null
  /**
   * Built on first read. this.phoneVerifier picks the interface property, not the constructor
   * parameter of the same name.
   */
  val lazyAction = lazy {
    ActionViewState(container, listener, keyboardDelegate, this.phoneVerifier, timerProvider)
  }
}
