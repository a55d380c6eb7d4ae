/*
 * Replaces the fragment adapter's items with each received params list.
 */
package app.notification

import jaja.co.uk.presentation.screens.preferences.notification.NotificationPreferencesFragment
import agreement.AgreementParam

/**
 * Observe notification params list
 * ```
 * (List<AgreementParam>) -> Unit
 * ```
 */
class ObserveNotificationsAction(private val fragment: NotificationPreferencesFragment) {
    /**
     * Nothing is suspended here; the call runs synchronously on the caller's context.
     */
    suspend operator fun invoke(items: List<AgreementParam>) {
        fragment.adapter.replaceItems(items)
    }
}
