/*
 * Builds notification content for a new pending transaction on the transactions channel. It
 * attaches the whole action in a Bundle under "param_action" and asks for the app to be restarted
 * when the notification is tapped.
 */
package app.notification3

import app.chat.storage.Labelled
import app.actionmessages.NewPendingTransactionActionMessage
import android.content.Context
import android.os.Bundle
import jaja.asda.co.uk.R
import app.message.DisplayMessage
import notification.NotificationHandler

class PendingTransactionNotificationFactory(
    context: Context
) : NotificationHandler(context) {
    override suspend fun buildDisplayMessage(labelled: Labelled): DisplayMessage {
        // Any other Labelled type makes this cast throw.
        val action = labelled as NewPendingTransactionActionMessage
        val title = action.title
        val body = action.body
        val bundle = Bundle().apply {
            putSerializable("param_action", action)
        }
        return DisplayMessage(
            title,
            body,
            R.string.notification_channel_id_transactions,
            bundle,
            restartApplicationOnClick = true
        )
    }
}
