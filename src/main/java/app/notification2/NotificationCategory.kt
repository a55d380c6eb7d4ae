/*
 * Pairs a category name with an ordered list of strings.
 */
package app.notification2

data class NotificationCategory(
    val category: String,
    val sortOrder: List<String>
)
