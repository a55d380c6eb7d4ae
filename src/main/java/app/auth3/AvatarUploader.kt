package app.auth3

import customer.CustomerAvatar

/**
 * The customer's avatar picture on the back end: created, replaced and deleted; each change
 * returns the avatar as stored.
 */
interface AvatarUploader {
    suspend fun update(avatar: CustomerAvatar): CustomerAvatar

    suspend fun delete(avatarId: Long)

    suspend fun create(customerId: Long, image: String): CustomerAvatar
}
