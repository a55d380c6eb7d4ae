/*
 * Creates a customer avatar by wrapping the customer ID, file name and content type in a
 * CustomerAvatarBody.
 */
package app.api.impl

import app.api.impl.TagSyncImpl as CustomerAvatarAPIImpl

internal class CustomerAvatarCreate(
  private val api: CustomerAvatarAPIImpl,
  private val customerId: Long,
  private val fileName: String,
  private val contentType: String,
) {
  suspend operator fun invoke() =
    api.service.createAvatar(CustomerAvatarBody(customerId, fileName, contentType))
}
