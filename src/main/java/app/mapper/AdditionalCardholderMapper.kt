/*
 * Converts additional cardholder records between AdditionalCardholderDTO and the
 * AdditionalCardholder domain object by copying ten fields positionally in each direction. Each
 * method casts its argument first, so any other type throws ClassCastException.
 */
package app.mapper

import customer.AdditionalCardholder
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.AdditionalCardholderDTO
import realm.mapping.RealmMapper

class AdditionalCardholderMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as AdditionalCardholderDTO)

        // Arguments are positional, so both constructors must keep the same field order for a
        // round trip to return the same values.
        return AdditionalCardholder(
            dto.id,
            dto.title,
            dto.firstName,
            dto.middleName,
            dto.lastName,
            dto.email,
            dto.phoneNumber,
            dto.statusUpdated,
            dto.status,
            dto.lastChangeTs
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as AdditionalCardholder
        return AdditionalCardholderDTO(
            domainObject.id,
            domainObject.title,
            domainObject.firstName,
            domainObject.middleName,
            domainObject.lastName,
            domainObject.email,
            domainObject.phoneNumber,
            domainObject.statusUpdated,
            domainObject.status,
            domainObject.lastChangeTs
        )
    }
}
