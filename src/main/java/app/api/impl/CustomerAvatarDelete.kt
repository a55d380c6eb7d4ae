/*
 * Deletes the avatar of the given customer.
 */
package app.api.impl

import app.api.impl.TagSyncImpl as CustomerAvatarAPIImpl

internal class CustomerAvatarDelete(
  private val api: CustomerAvatarAPIImpl,
  private val customerId: Long,
) {
  /**
   * Has a block body, so it returns Unit and drops any deleteAvatar result.
   */
  suspend operator fun invoke() {
    api.service.deleteAvatar(customerId)
  }
}
