/*
 * Converts document records between DallaBexDTO and DallaBex. The RealmObject overload casts its
 * argument and forwards to the typed toEntity, and toRealmObject forwards to toDto.
 */
package app.data.mapper

import io.realm.RealmObject
import jaja.co.uk.data.repositories.dto.agreement.DallaBexDTO
import jaja.co.uk.domain.entity.agreement.DallaBex
import realm.mapping.RealmMapper

class DallaBexConverter : RealmMapper<DallaBexDTO, DallaBex> {
    /**
     * Throws ClassCastException unless given an DallaBexDTO.
     */
    fun toEntity(realmObject: RealmObject): DallaBex {
        return toEntity(realmObject as DallaBexDTO);
    }
    fun toDto(entity: DallaBex)= entity.run {
        DallaBexDTO(id, date, url, type, uuid, contentType, displaySequence);
    }

    /**
     * The entity constructor takes type before url, the reverse of the DTO order in toDto, so
     * swapping either order mixes up the two fields.
     */
    override fun toEntity(realm: DallaBexDTO) = realm.run {
        DallaBex(id, date, type, url, uuid, contentType, displaySequence);
    }
    override fun toRealmObject(entity: DallaBex): DallaBexDTO {
        return toDto(entity);
    }
}
