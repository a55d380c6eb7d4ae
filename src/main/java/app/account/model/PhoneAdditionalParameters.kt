/*
 * Optional brand and product id sent with a phone verification; both default to null.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class PhoneAdditionalParameters(
    @field:SerializedName("brand") val brand: String? = null,
    @field:SerializedName("productId") val productId: Long? = null
)
