package app.notifications2

import java.util.concurrent.atomic.AtomicInteger

/** Holds the counter that gives each posted notification its own id. */
object IdvGetSessionPollingUseCase {
    val nextNotificationId = AtomicInteger()
}
