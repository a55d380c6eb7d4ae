/*
 * Renders one timeline row for a lazy list index by looking up the entry in the held list and
 * picking the row layout from the entry's subtype. Both logged activities and transactions go to
 * TransactionComponents.TransactionRow with onRowClick set to null, so no row is tappable.
 * Transactions also show their amount, a credit icon when they are credits, and a reward caption.
 */
package app.home.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.timeline3.TimelineEntry
import app.transactions.preview.TransactionComponents
import app.transactions.RewardEvent
import app.theme.AppTheme
import jaja.asda.co.uk.R

/**
 * Lambda wrapper for the lazy column item content in [TimelineListBuilder].
 */
class TimelineItemContent(
    private val items: List<TimelineEntry>
) {
    @Composable
    operator fun invoke(contentIndex: Int) {
        // The index must lie within items, since an out-of-range index throws from the list
        // lookup.
        when (val item = items[contentIndex]) {
            is TimelineEntry.LoggedActivity -> {
                // Activities show no amount caption and never the credit icon, and a missing
                // formatted time is shown as an empty string.
                val activity = item.loggedActivityItem
                val secondaryTint = AppTheme.colors.interactive
                TransactionComponents.TransactionRow(
                    title = activity.title,
                    caption = null,
                    time = activity.formattedTime.orEmpty(),
                    showCreditIcon = false,
                    transactionIconType = activity.categoryIcon.toTransactionIcon(),
                    onRowClick = null,
                    captionText = activity.description,
                    creditAdditionalIcon = activity.secondaryIcon
                )
            }

            is TimelineEntry.Transaction -> {
                val tx = item.transactionItem
                // The caption comes from the reward tags. An earned award formats its amount into
                // the positive cashback string, a redeemed award into the negative one, and simple
                // tags are shown as they are. No tags passes a null caption.
                val categoryText: String? = when (val tags = tx.tags) {
                    null -> null
                    is RewardEvent.AwardEarned -> stringResource(
                        R.string.cashback_amount_positive,
                        tags.formattedAmount
                    )

                    is RewardEvent.AwardRedeemed -> stringResource(
                        R.string.cashback_amount_negative,
                        tags.formattedAmount
                    )

                    is RewardEvent.Simple -> tags.tags
                }
                // Pending transactions draw a divider, and a missing merchant name or time becomes
                // an empty string.
                TransactionComponents.TransactionRow(
                    title = tx.merchantName.orEmpty(),
                    caption = tx.formattedAmount,
                    time = tx.transactionTime.orEmpty(),
                    showCreditIcon = tx.isCredit,
                    transactionIconType = tx.categoryIcon.toTransactionIcon(),
                    onRowClick = null,
                    showDivider = tx.isPendingTransaction,
                    captionText = categoryText,
                    creditAdditionalIcon = tx.secondaryIcon
                )
            }
        }
    }
}
