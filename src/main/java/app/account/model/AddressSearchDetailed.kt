/*
 * Gson-mapped result pairing one resolved address with its separate address components.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class AddressSearchDetailed(
    @field:SerializedName("address") var address: Address,
    @field:SerializedName("components") var components: AddressComponents
)
