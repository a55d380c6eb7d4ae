package customer

import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null, and customerId links the avatar to its customer.
 */
data class CustomerAvatar(
    @SerializedName("id")
    val id: Long,
    @SerializedName("customerId")
    val customerId: Long,
    @SerializedName("image")
    val image: String,
    @SerializedName("effective")
    val effective: String,
) {
    /** The key the picture is cached under: the avatar's id, as the consents screen keys it. */
    val cacheKey: Long get() = id
}
