/*
 * Forwards a CustomerAvatar update to the service unchanged.
 */
package app.api.impl

import app.api.impl.TagSyncImpl as CustomerAvatarAPIImpl

import customer.CustomerAvatar

internal class CustomerAvatarUpdate(
  private val api: CustomerAvatarAPIImpl,
  private val avatarUpdate: CustomerAvatar,
) {
  /**
   * Returns the service's updateAvatar result as is.
   */
  suspend operator fun invoke() = api.service.updateAvatar(avatarUpdate)
}
