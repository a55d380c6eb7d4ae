/*
 * Turns one account activity into the item the activity list shows.
 */
package app.transactions

import account.timeline.AccountActivity
import app.activity.model.LoggedActivityItem

interface ActivityMapper {
    fun map(accountActivity: AccountActivity): LoggedActivityItem
}
