/*
 * Turns a new-authorization message into notification content only when the app is not resumed.
 * While the process is resumed it sends a local "check_new_authorization" broadcast so the running
 * UI can react, and returns null so no notification is built.
 */
package app.notification3

import app.chat.storage.Labelled
import app.actionmessages.NewAuthorizationActionMessage
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import jaja.asda.co.uk.R
import app.message.DisplayMessage
import notification.NotificationHandler

class AuthorizationNotificationFactory(
    context: Context
) : NotificationHandler(context) {
    override suspend fun buildDisplayMessage(labelled: Labelled): DisplayMessage? {
        // While the app is in the foreground a local broadcast is sent instead of a notification
        return if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val intent = Intent("check_new_authorization")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            null
        } else {
            // The cast throws ClassCastException if any other Labelled type is routed to this
            // handler.
            val action = labelled as NewAuthorizationActionMessage
            DisplayMessage(
                action.title,
                action.body,
                R.string.notification_channel_id_essential
            )
        }
    }
}
