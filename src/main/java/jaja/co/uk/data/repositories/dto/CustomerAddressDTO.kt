/*
 * Realm-persisted address for one customer, keyed by customerId rather than id, so the store holds
 * at most one address per customer.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Realm needs the class open and a no-argument constructor, which Kotlin generates because every
 * parameter has a default.
 */
@RealmClass
open class CustomerAddressDTO(
    var id: Long = 0,
    @PrimaryKey var customerId: Long = 0,
    var addressAbodeName: String? = null,
    var addressBuildingName: String = "",
    var buildingNumber: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    var addressPostCode: String? = "",
    var addressStreetName: String? = null,
    var addressStreetPrefix: String? = null,
    var addressStreetSuffix: String? = null,
    var addressTown: String = "",
    var countryCode: String = "GBR",
    var type: String = "",
    var county: String? = null,
    var source : String = ""
) : RealmModel {

    companion object {
        const val PRIMARY_KEY = "customerId"
    }
}
