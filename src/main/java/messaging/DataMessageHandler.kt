/*
 * Picks a session by the message label, lets it build a notification and shows it. A null session
 * or a null notification ends the run without showing anything.
 */
package messaging

import app.chat.storage.Labelled

class DataMessageHandler(
    private val viewModel: MessagingServiceViewModel,
    private val message: Labelled
) {
    suspend fun run() {
        val session = viewModel.notificationRouter.createSession(message.label) ?: return
        val notification = session.handle(message)
        if (notification != null) {
            viewModel.notificationSink.showNotification(notification)
        }
    }
}
