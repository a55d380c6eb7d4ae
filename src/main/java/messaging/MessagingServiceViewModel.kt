/*
 * Turns push-service callbacks into coroutine work on a single scope. New tokens go to
 * SaveTokenAction. New data maps are parsed into labelled messages and passed to
 * DataMessageHandler. Every launched job runs on the injected dispatcher, and uncaught exceptions
 * are only printed. onDestroy cancels the scope, and jobs launched after that do not run.
 */
package messaging

import app.data.store.StoreFactory
import app.notifications2.NotificationDisplayer
import app.session2.StringSaver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.message.DisplayMessage
import app.actions4.SessionFactory

class MessagingServiceViewModel(
    val tokenRepository: StringSaver,
    val notificationRouter: SessionFactory,
    val messageRepository: StoreFactory,
    val notificationSink: NotificationDisplayer,
    coroutineDispatcher: CoroutineDispatcher
) {

    val scope = CoroutineScope(
        coroutineDispatcher + LoggingExceptionHandler(CoroutineExceptionHandler)
    )

    /**
     * It is registered under the CoroutineExceptionHandler key, so coroutines launched in the
     * scope use it as their handler for uncaught exceptions.
     */
    class LoggingExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun onPushTokenCreated(token: String) {
        scope.launch { SaveTokenAction(this@MessagingServiceViewModel, token).run() }
    }

    /** A data map that names no known action type is dropped. */
    fun onNewMessage(data: Map<String, String>) {
        // Parsing runs on the caller's thread before anything is launched, so only maps that parse
        // start a coroutine.
        val message = messageRepository.createStoreFromMap(data) ?: return
        scope.launch { DataMessageHandler(this@MessagingServiceViewModel, message).run() }
    }

    fun displayNotification(message: DisplayMessage) {
        notificationSink.showNotification(message)
    }

    fun onDestroy() {
        scope.cancel()
    }
}
