/*
 * Wraps one target object and an integer selector so that a single Runnable class can carry
 * several unrelated deferred actions. run() casts the target to the type the selector implies and
 * then performs that action. Callers must pair each selector with a matching target, because a
 * mismatch fails with a ClassCastException only when run() executes.
 */
package app.actions3

import com.google.firebase.messaging.FirebaseMessaging
import com.garsavex.sdk.camera.camera2.internal.Camera2CameraControlImpl
import com.garsavex.sdk.camera.core.impl.DeferrableSurfaces
import com.garsavex.sdk.internal.i00_2
import concurrent.PendingResult
import idv.CloseEvent
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.directDebit.chat.update.UpdateDirectDebitChatFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment
import jaja.co.uk.presentation.screens.verification.error.IdvErrorFragment
import app.menu.ToolbarActivity
import snackbar.ChatSnackbarParams
import app.document.ui.DialogCallback

class ActionRunnable : Runnable {
  @Suppress("PropertyName")
  val type: Int
  @Suppress("PropertyName")
  val target: Any

  constructor(target: Any, type: Int) {
    this.type = type
    this.target = target
  }

  override fun run() {
    // Selectors 0 to 7 pick their own case, and any other value, including a negative one, falls
    // through to the IdvErrorFragment branch.
    when (this.type) {
      0 -> {
        val closer = target as ResourceCloser
        // Holding closer.lock makes clearing the open flag, resetting the tracker and closing the
        // delegate one step for any code that synchronizes on the same lock. A null delegate is
        // skipped.
        synchronized(closer.lock) {
          closer.open = false
          closer.tracker.reset()
          closer.delegate?.close()
        }
      }
      1 -> {
        val messaging = target as FirebaseMessaging
        FirebaseMessaging.f(messaging)
      }
      2 -> {
        val control = target as Camera2CameraControlImpl
        Camera2CameraControlImpl.d(control)
      }
      3 -> {
        val result = target as PendingResult
        DeferrableSurfaces.d(result)
      }
      4 -> {
        val internal = target as i00_2
        i00_2.b(internal)
      }
      5 -> {
        val activity = target as ToolbarActivity
        // Let the visible screen react before the activity closes.
        val fragment = activity.currentFragment
        if (fragment is DialogCallback) {
          fragment.onDismissed()
        }
        activity.finish()
      }
      6 -> {
        val fragment = target as UpdateDirectDebitChatFragment
        fragment.finishChat()
        val message = fragment.getString(R.string.received_repayments_snackbar)
        fragment.showSnackbar(message, ChatSnackbarParams.Status.Success)
      }
      7 -> {
        val fragment = target as AuthorizeBravoZaFragment
        fragment.authorizeConsent()
      }
      else -> {
        val fragment = target as IdvErrorFragment
        // The branch acts only while the fragment is attached and not being torn down. runCatching
        // swallows any exception from posting the event or finishing, so it never reaches the
        // caller of run(). A null activity skips finish().
        if (fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
          runCatching {
            fragment.viewModel.navigation.events.post(CloseEvent())
            fragment.activity?.finish()
          }
        }
      }
    }
  }
}
