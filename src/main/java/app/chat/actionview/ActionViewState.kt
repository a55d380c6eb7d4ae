/*
 * Bundles the parent view, callbacks, phone verifier and timer factory that ChatActionHolder hands
 * to each panel it builds.
 */
package app.chat.actionview

import android.view.ViewGroup
import chat.otp.ChatCallbacks
import chat.otp.SmsPhoneVerifier

class ActionViewState(
  val parent: ViewGroup,
  val listener: ChangeListener,
  val keyboardDelegate: InputListener,
  val phoneVerifier: SmsPhoneVerifier,
  val timerProvider: () -> ChatCallbacks,
)
