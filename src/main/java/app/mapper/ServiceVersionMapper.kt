/*
 * Converts a service's version record between ServiceVersionDTO and ServiceVersion, covering its
 * name, required value, major and minor numbers and status. Both methods copy the five values in
 * the same positional order, so the two constructors must keep matching parameter orders.
 */
package app.mapper

import app.version.ServiceVersion
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.ServiceVersionDTO
import realm.mapping.RealmMapper

class ServiceVersionMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as ServiceVersionDTO)
        return ServiceVersion(
            dto.name,
            dto.required,
            dto.major,
            dto.minor,
            dto.status
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as ServiceVersion
        return ServiceVersionDTO(
            domainObject.name,
            domainObject.required,
            domainObject.major,
            domainObject.minor,
            domainObject.status
        )
    }
}
