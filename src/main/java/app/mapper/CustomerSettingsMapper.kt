/*
 * Converts customer settings between CustomerSettingsDTO and CustomerSettings, storing the Values
 * object as one JSON string through the injected Gson.
 */
package app.mapper

import com.google.gson.Gson
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.CustomerSettingsDTO
import jaja.co.uk.domain.entity.CustomerSettings
import realm.mapping.RealmMapper

class CustomerSettingsMapper(val gson: Gson) : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as CustomerSettingsDTO)
        // Gson rebuilds Values from that string by field name, so a field renamed in Values no
        // longer reads from rows written before the rename.
        return CustomerSettings(
            dto.customerId,
            gson.fromJson(dto.jsonValues, CustomerSettings.Values::class.java)
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as CustomerSettings
        return CustomerSettingsDTO(
            domainObject.customerId,
            gson.toJson(domainObject.values)
        )
    }
}
