/*
 * Converts customer addresses between CustomerAddressDTO and the CustomerAddress domain object,
 * copying seventeen fields positionally. Writing replaces a null building name or town with an
 * empty string, so those two fields come back empty rather than null after a round trip.
 */
package app.mapper

import customer.CustomerAddress
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.CustomerAddressDTO
import realm.mapping.RealmMapper

class CustomerAddressMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as CustomerAddressDTO)

        return CustomerAddress(
            dto.id,
            dto.customerId,
            dto.addressAbodeName,
            dto.addressBuildingName,
            dto.buildingNumber,
            dto.addressLine1,
            dto.addressLine2,
            dto.addressLine3,
            dto.addressPostCode,
            dto.addressStreetName,
            dto.addressStreetPrefix,
            dto.addressStreetSuffix,
            dto.addressTown,
            dto.countryCode,
            dto.type,
            dto.county,
            dto.source
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as CustomerAddress
        // Only addressBuildingName and addressTown are defaulted; every other value is passed as
        // it is. Example: a domain address with addressTown null is stored with addressTown "",
        // and toEntity then returns "".
        return CustomerAddressDTO(
            domainObject.id,
            domainObject.customerId,
            domainObject.addressAbodeName,
            domainObject.addressBuildingName.orEmpty(),
            domainObject.buildingNumber,
            domainObject.addressLine1,
            domainObject.addressLine2,
            domainObject.addressLine3,
            domainObject.addressPostCode,
            domainObject.addressStreetName,
            domainObject.addressStreetPrefix,
            domainObject.addressStreetSuffix,
            domainObject.addressTown.orEmpty(),
            domainObject.countryCode,
            domainObject.type,
            domainObject.county,
            domainObject.source
        )
    }
}
