/*
 * Holds one logged activity entry for display, with its creation date and icons.
 */
package app.activity.model

import account.timeline.Timestamped
import java.util.Date

data class LoggedActivityItem(
  val id: Long,
  val title: String,
  val description: String,
  val creationDate: Date,
  val formattedTime: String?,
  val categoryIcon: CategoryIcon,
  val secondaryIcon: TransactionItem.TransactionIcon.Reward?
) : Timestamped {
  /**
   * Exposes creationDate as the Timestamped timestamp.
   */
  override val timestamp: Date get() = creationDate
}
