package messaging

import app.data.store.StoreFactory
import app.notifications2.NotificationDisplayer
import app.session2.StringSaver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import app.actions4.SessionFactory

class MessagingServiceViewModel(
    val tokenRepository: StringSaver,
    val notificationRouter: SessionFactory,
    val messageRepository: StoreFactory,
    val notificationSink: NotificationDisplayer,
    coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Uncaught failures in coroutines launched here reach the handler, which only prints them, so
     * they are otherwise swallowed.
     */
    val scope = CoroutineScope(
        coroutineDispatcher + LoggingExceptionHandler(CoroutineExceptionHandler)
    )

    /**
     * Registering under the CoroutineExceptionHandler key lets the context find this element as
     * its handler.
     */
    class LoggingExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
