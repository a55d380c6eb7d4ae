package notification

import android.content.Context
import app.chat.storage.Labelled
import app.message.DisplayMessage

/**
 * Turns one push action message into the notification to show, or null when none is shown.
 */
abstract class NotificationHandler(protected val context: Context) {

    abstract suspend fun buildDisplayMessage(labelled: Labelled): DisplayMessage?

    suspend fun handle(labelled: Labelled): DisplayMessage? = buildDisplayMessage(labelled)
}
