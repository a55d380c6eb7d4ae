/*
 * Converts a stored phone-number record to PhoneNumber and back, copying country code and number;
 * the two typed helpers wrap the generic overrides for callers that want concrete types.
 */
package app.mapper

import app.account.model.PhoneNumber
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.PhoneNumberDTO
import realm.mapping.RealmMapper

class PhoneNumberMapper : RealmMapper<RealmModel, Any> {

    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as PhoneNumberDTO
        return PhoneNumber(dto.countryCode, dto.number)
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as PhoneNumber
        return PhoneNumberDTO(obj.countryCode, obj.number)
    }

    /**
     * The cast always succeeds because toEntity only returns a PhoneNumber; the same holds for
     * toRealmObject in the helper below.
     */
    fun mapToPhoneNumber(dto: PhoneNumberDTO): PhoneNumber = toEntity(dto) as PhoneNumber

    fun mapToPhoneNumberDTO(phoneNumber: PhoneNumber): PhoneNumberDTO = toRealmObject(phoneNumber) as PhoneNumberDTO
}
