package app.mapper

import com.google.gson.Gson
import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.CustomerSettingsDTO
import jaja.co.uk.domain.entity.CustomerSettings
import realm.mapping.RealmMapper

/**
 * Settings values live in one JSON string. Gson serialises them on write and parses them on read,
 * and fromJson returns null for null input.
 */
class CustomerSettingsMapper(val gson: Gson) : RealmMapper {
    override fun toEntity(realmObject: y0_2): Any {
        val dto = (realmObject as CustomerSettingsDTO)
        return CustomerSettings(
            dto.customerId,
            gson.fromJson(dto.jsonValues, CustomerSettings.Values::class.java)
        )
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val domainObject = entity as CustomerSettings
        return CustomerSettingsDTO(
            domainObject.customerId,
            gson.toJson(domainObject.values)
        )
    }
}
