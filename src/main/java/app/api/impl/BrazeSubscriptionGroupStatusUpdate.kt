/*
 * Sends one subscription group status change for a user and device through the API's
 * updateSubscriptionGroupStatus call.
 */
package app.api.impl

import app.account.model.SubscriptionGroupStatus
import app.session.SubscriptionState

internal class BrazeSubscriptionGroupStatusUpdate(
  private val api: BrazeAPIImpl,
  private val userId: String,
  private val status: SubscriptionState,
  private val groupId: String,
  private val deviceId: String,
  private val token: String
) {
  suspend operator fun invoke() {
    // Arguments are positional, so their order must match the SubscriptionGroupStatus constructor;
    // the state is sent as its name in lower case.
    this.api.api.updateSubscriptionGroupStatus(
      SubscriptionGroupStatus(
        userId,
        status.name.lowercase(),
        groupId,
        deviceId,
        token
      )
    )
  }
}
