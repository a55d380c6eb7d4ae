/*
 * Converts customers between CustomerDTO and the Customer domain object, copying fourteen fields
 * positionally; writing adjusts two of them.
 */
package app.mapper

import customer.Customer
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.CustomerDTO
import realm.mapping.RealmMapper
import java.util.Date

class CustomerMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as CustomerDTO)

        return Customer(
            dto.id,
            dto.birthDate,
            dto.employmentStatus,
            dto.gender,
            dto.middleName,
            dto.firstName,
            dto.lastName,
            dto.phoneNumber,
            dto.status,
            dto.title,
            dto.statusUpdated,
            dto.email,
            dto.type,
            dto.verificationStatus
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as Customer
        // A null birth date is stored as the current time from Date(), so reading it back yields
        // that moment instead of null. verificationStatus is stored by its enum name, and toEntity
        // hands the stored value straight to the Customer constructor.
        return CustomerDTO(
            domainObject.id,
            domainObject.birthDate ?: Date(),
            domainObject.employmentStatus,
            domainObject.gender,
            domainObject.middleName,
            domainObject.firstName,
            domainObject.lastName,
            domainObject.phoneNumber,
            domainObject.status,
            domainObject.title,
            domainObject.statusUpdated,
            domainObject.email,
            domainObject.type,
            domainObject.verificationStatus.name
        )
    }
}
