package app.money

import android.content.Context
import customer.CustomerAddress

/** Writes a customer address as the lines shown on screen (and looked up on the map). */
object AddressFormatter {

    fun format(address: CustomerAddress, context: Context): String = with(address) {
        val street = listOf(buildingNumber, addressStreetPrefix, addressStreetName, addressStreetSuffix)
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ")
        listOf(addressAbodeName, addressBuildingName, street, addressLine1, addressLine2, addressLine3, addressTown, county, addressPostCode)
            .filterNot { it.isNullOrBlank() }
            .joinToString("\n")
    }
}

/** This address as [AddressFormatter] writes it. */
fun CustomerAddress.format(context: Context): String = AddressFormatter.format(this, context)
