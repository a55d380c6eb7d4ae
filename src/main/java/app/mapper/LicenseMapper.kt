/*
 * Converts between License and LicenseDTO, copying the five l-prefixed fields; unlike the other
 * mappers here its type parameters are concrete.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.LicenseDTO
import license.License
import realm.mapping.RealmMapper

class LicenseMapper : RealmMapper<LicenseDTO, License> {
    override fun toEntity(realmObject: LicenseDTO): License {
        val dto = realmObject as LicenseDTO
        return License(dto.lname, dto.lfrom, dto.lexp, dto.lkey, dto.lsource)
    }

    override fun toRealmObject(entity: License): LicenseDTO {
        val obj = entity as License
        // The stored id combines name and source
        return LicenseDTO(
                "${obj.lname}:${obj.lsource}",
                obj.lname,
                obj.lfrom,
                obj.lexp,
                obj.lkey,
                obj.lsource
        )
    }
}
