/*
 * Keeps the customer's avatar in step between the local AvatarSource and the AvatarUploader. Each
 * write or clear first finds the customer ID and throws an Unauthorized APIException if no
 * customer is stored. The uploader is always called before the local store changes, so a failed
 * upload leaves local data as it was.
 */
package app.customer2

import app.auth3.AvatarUploader
import app.customer.ItemRepository
import app.session.StringCodec
import customer.CustomerAvatar
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException as ApiError
import kotlinx.coroutines.flow.Flow
import datasource.AccountActivityDataSource as AccountActivityDataSource2
import datasource.AvatarSource

/**
 * An [AvatarInteractorImpl] is an [ItemRepository] backed by the [AvatarUploader], the local [AvatarSource]
 * and a [StringCodec] that encodes the avatar photo.
 */
class AvatarInteractorImpl(
    private val avatarStore: AvatarSource,
    private val customerRepository: AccountActivityDataSource2,
    private val avatarUploader: AvatarUploader,
    private val avatarNameFactory: StringCodec
) : ItemRepository {

    override fun observeItems(): Flow<CustomerAvatar> = avatarStore.getSession()

    override suspend fun updateItem(photoPath: String) {
        val customerId = customerId()
        val current = avatarStore[customerId]

        val newName = avatarNameFactory.encode(photoPath)
        // If a local record exists, the uploader updates it under the same id; otherwise it
        // creates a new one. Either way, the avatar it returns replaces the local copy.
        val new = if (current != null) {
            avatarUploader.update(CustomerAvatar(current.id, customerId, newName, "Y"))
        } else {
            avatarUploader.create(customerId, newName)
        }

        avatarStore.save(new)
    }

    override suspend fun clearItems() {
        // If there is nothing to clear, the method returns quietly without calling the uploader.
        val current = avatarStore[customerId()] ?: return
        avatarUploader.delete(current.id)
        avatarStore.delete(current.customerId)
    }

    private suspend fun customerId() =
        customerRepository.getCustomer()?.id ?: throw APIException(ApiError.Unauthorized.instance)
}
