package customer

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All four fields are non-null, and customerId links the avatar to its customer.
 */
data class CustomerAvatar(
    @JsonField("id")
    val id: Long,
    @JsonField("customerId")
    val customerId: Long,
    @JsonField("image")
    val image: String,
    @JsonField("effective")
    val effective: String,
) {
    /** The key the picture is cached under: the avatar's id, as the consents screen keys it. */
    val cacheKey: Long get() = id
}
