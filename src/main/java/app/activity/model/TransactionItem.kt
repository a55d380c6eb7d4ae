/*
 * Carries the display data for one transaction: formatted amount and time, reward tags and icons.
 * Its nested icon types mark either a reward annotation or an additional card holder's initials.
 */
package app.activity.model

import androidx.annotation.DrawableRes
import jaja.asda.co.uk.R
import app.transactions.RewardEvent
import java.util.Date

data class TransactionItem(
  val transactionId: String,
  val isCredit: Boolean,
  val formattedAmount: String,
  val categoryIcon: CategoryIcon,
  val tags: RewardEvent?,
  val secondaryIcon: TransactionIcon.AdditionalCardHolder?,
  val isPendingTransaction: Boolean,
  val merchantName: String?,
  val transactionTime: String?,
  val originatorDateTime: Date
) {

  sealed class TransactionIcon {
    /**
     * Defaults to the timeline reward annotation drawable.
     */
    data class Reward(@DrawableRes val imageResource: Int = R.drawable.ic_timeline_annotation_reward) : TransactionIcon()
    data class AdditionalCardHolder(val initials: String) : TransactionIcon()
  }

}
