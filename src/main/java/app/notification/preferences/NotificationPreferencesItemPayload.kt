/*
 * Pairs a list item with whether it is the last one in its section.
 */
package app.notification.preferences

import app.notification2.ContentBlock as NotificationParamListItem

internal data class NotificationPreferencesItemPayload(val item: NotificationParamListItem, val lastInSection: Boolean)
