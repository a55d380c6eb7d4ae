package app.actions4

import org.koin.core.error.NoBeanDefFoundException as b_2
import notification.NotificationHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * Service locator
 */
class ActionResolver : SessionFactory, KoinComponent {
    /**
     * Handlers are looked up by a qualifier named after actionType; a b_2 thrown during lookup
     * returns null.
     */
    override fun createSession(actionType: String): NotificationHandler? =
        try {
            get<NotificationHandler>(
                qualifier = named(actionType)
            )
        } catch (e: b_2) {
            null
        }
}
