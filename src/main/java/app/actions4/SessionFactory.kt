package app.actions4

import notification.NotificationHandler

/** Finds the notification handler registered for a push action type. */
interface SessionFactory {
    fun createSession(actionType: String): NotificationHandler?
}
