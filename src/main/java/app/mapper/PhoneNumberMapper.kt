package app.mapper

import app.account.model.PhoneNumber
import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.PhoneNumberDTO
import realm.mapping.RealmMapper

class PhoneNumberMapper : RealmMapper {

    /**
     * Throws ClassCastException unless given a PhoneNumberDTO; both fields copy straight across.
     */
    override fun toEntity(realmObject: y0_2): Any {
        val dto = realmObject as PhoneNumberDTO
        return PhoneNumber(dto.countryCode, dto.number)
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val obj = entity as PhoneNumber
        return PhoneNumberDTO(obj.countryCode, obj.number)
    }
}
