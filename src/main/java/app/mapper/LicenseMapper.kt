package app.mapper

import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.LicenseDTO
import license.License
import realm.mapping.RealmMapper

class LicenseMapper : RealmMapper {
    override fun toEntity(realmObject: y0_2): Any {
        val dto = realmObject as LicenseDTO
        // The stored id is not carried into License; it is rebuilt from name and source on every
        // write.
        return License(dto.lname, dto.lfrom, dto.lexp, dto.lkey, dto.lsource)
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val obj = entity as License
        // The stored id combines name and source
        return LicenseDTO(
                "${obj.name}:${obj.source}",
                obj.name,
                obj.from,
                obj.expiry,
                obj.key,
                obj.source
        )
    }
}
