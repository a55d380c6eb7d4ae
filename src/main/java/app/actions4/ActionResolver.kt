package app.actions4

import org.koin.core.error.NoBeanDefFoundException
import notification.NotificationHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * Service locator
 */
class ActionResolver : SessionFactory, KoinComponent {
    /**
     * Handlers are looked up by a qualifier named after actionType; a NoBeanDefFoundException thrown during lookup
     * returns null.
     */
    override fun createSession(actionType: String): NotificationHandler? =
        try {
            get<NotificationHandler>(
                qualifier = named(actionType)
            )
        } catch (e: NoBeanDefFoundException) {
            null
        }
}
