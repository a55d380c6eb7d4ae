package app.notification.preferences

import config.NotificationParamListItem

/**
 * lastInSection hides the divider below the row that closes its section.
 */
internal data class NotificationPreferencesItemPayload(val item: NotificationParamListItem, val lastInSection: Boolean)
