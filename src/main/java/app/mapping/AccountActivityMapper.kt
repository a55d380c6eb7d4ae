/*
 * Turns a timeline account activity into a display item. An activity whose iconRef is "R" becomes
 * a reward item built here: its body text embeds the formatted amount, and its time is given in
 * the UTC zone. Every other activity goes through the shared toAccountActivity mapping.
 */
package app.mapping

import account.timeline.AccountActivity
import android.content.Context
import app.activity.model.CategoryIcon
import app.activity.model.LoggedActivityItem
import app.activity.model.TransactionItem.TransactionIcon
import app.money.AmountFormatter
import app.transactions.ActivityMapper
import app.transactions.toAccountActivity
import jaja.asda.co.uk.R
import java.text.SimpleDateFormat
import java.util.Locale
import timeformat.formatDateInZone

internal class AccountActivityMapper(
    private val context: Context,
    private val formatter: AmountFormatter
) : ActivityMapper {

    override fun map(accountActivity: AccountActivity): LoggedActivityItem {
        return if (accountActivity.iconRef == "R") {
            // A null amount is formatted as 0.0. The pattern "h:mm a" with Locale.US renders a
            // time of 22:05 as "10:05 PM".
            LoggedActivityItem(
                id = accountActivity.id,
                title = accountActivity.header,
                description = context.getString(
                    R.string.cashback_timeline_reward_body,
                    formatter(accountActivity.amount ?: 0.0)
                ),
                creationDate = accountActivity.creationDate,
                formattedTime = formatDateInZone(
                    "UTC",
                    SimpleDateFormat("h:mm a", Locale.US),
                    accountActivity.creationDate,
                    "format(...)"
                ),
                categoryIcon = CategoryIcon.Reward(),
                secondaryIcon = TransactionIcon.Reward()
            )
        } else {
            accountActivity.toAccountActivity()
        }
    }
}
