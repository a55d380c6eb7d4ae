package app.norsaza

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.actionmessages.ConfirmOtpActionMessage as ConfirmOTPActionMessage
import app.banner.contract.ResultHandler
import app.chat.storage.Labelled
import app.message.DisplayMessage
import notification.NotificationHandler
import jaja.asda.co.uk.R

/**
 * Handles a confirm OTP action message: while the app is in the foreground it asks for pending actions
 * to be checked again, otherwise it builds a notification for the otp.
 */
class ConfirmOTPActionMessageProcessor(private val actionHandler: ResultHandler, context: Context) : NotificationHandler(context) {
    /**
     * actionHandler handles the action first, so it runs whether or not a notification is built.
     */
    override suspend fun buildDisplayMessage(action: Labelled): DisplayMessage? {
        actionHandler.handle(action)
        // At least RESUMED means the app is in the foreground. A local broadcast asks for pending
        // actions to be checked, and null means no notification.
        return if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val intent = Intent("check_pending_actions")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            null
        } else {
            // Throws ClassCastException for any other Labelled type.
            val confirmOtpMessage = action as ConfirmOTPActionMessage
            DisplayMessage(context.getString(R.string.app_name), confirmOtpMessage.body, R.string.notification_channel_id_essential, null, false)
        }
    }
}
