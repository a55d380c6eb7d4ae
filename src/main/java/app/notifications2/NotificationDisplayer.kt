package app.notifications2

import app.message.DisplayMessage

/** Posts a system notification. */
interface NotificationDisplayer {
    fun showNotification(displayMessage: DisplayMessage)
}
