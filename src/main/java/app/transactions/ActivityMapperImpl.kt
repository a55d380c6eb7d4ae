/*
 * Maps account activities to timeline items by delegating to the toAccountActivity extension.
 */
package app.transactions

import account.timeline.AccountActivity
import app.activity.model.LoggedActivityItem

class ActivityMapperImpl : ActivityMapper {

    override fun map(accountActivity: AccountActivity): LoggedActivityItem {
        return accountActivity.toAccountActivity()
    }
}
