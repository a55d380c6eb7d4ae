/*
 * Converts an account activity into a timeline item with no icons and formats its creation time in
 * UTC as a 12-hour clock, for example "3:05 PM".
 */
package app.transactions

import account.timeline.AccountActivity
import app.activity.model.CategoryIcon
import app.activity.model.LoggedActivityItem
import java.text.SimpleDateFormat
import java.util.Locale
import timeformat.formatDateInZone

/**
 * Id, header, body and creation date are copied as they are.
 */
fun AccountActivity.toAccountActivity(): LoggedActivityItem {
    return LoggedActivityItem(
        id = this.id,
        title = this.header,
        description = this.body,
        creationDate = this.creationDate,
        formattedTime = formatDateInZone(
            "UTC",
            SimpleDateFormat("h:mm a", Locale.US),
            this.creationDate,
            "format(...)"
        ),
        categoryIcon = CategoryIcon.NoIcon,
        secondaryIcon = null
    )
}
