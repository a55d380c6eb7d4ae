package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * flat, addressBuildingNumber and addressCounty may be null. Every other field must be given, even
 * as an empty string.
 */
@Parcelize
data class CustomerAddress(
    val flat: String?,
    val buildingName: String,
    val addressBuildingNumber: String?,
    val postCode: String,
    val addressCounty: String?,
    val street: String,
    val city: String,
    val clickSource: String
) : Parcelable {
    /** The same address in the form the profile stores and the map looks up. */
    fun convertToCustomerAddress() = customer.CustomerAddress(
        addressAbodeName = flat,
        addressBuildingName = buildingName,
        buildingNumber = addressBuildingNumber,
        addressPostCode = postCode,
        addressStreetName = street,
        addressTown = city,
        county = addressCounty,
    )
}
