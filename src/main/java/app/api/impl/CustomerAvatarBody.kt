/*
 * Gson-mapped body carrying a customer id, an image string and an effective string.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName

data class CustomerAvatarBody(
    @SerializedName("customerId")
    val customerId: Long,
    @SerializedName("image")
    val image: String,
    @SerializedName("effective")
    val effective: String
)
