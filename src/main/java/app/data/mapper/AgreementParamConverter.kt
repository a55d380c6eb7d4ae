/*
 * Copies agreement parameters field by field between the Realm DTO and the domain entity, and
 * toRealmObject simply delegates to toDto.
 */
package app.data.mapper

import agreement.AgreementParam
import io.realm.RealmObject
import jaja.co.uk.data.repositories.dto.agreement.AgreementParamDTO
import realm.mapping.RealmMapper

class AgreementParamConverter : RealmMapper<AgreementParamDTO, AgreementParam> {


    override fun toEntity(realmObject: AgreementParamDTO): AgreementParam {
        val p=realmObject as AgreementParamDTO
        return AgreementParam(p.id,p.category,p.paramName,p.paramValue,p.displayCategory)
    }
    fun toDto(entity:AgreementParam):AgreementParamDTO{
        // A null paramValue is written as "OFF", so after a round trip through the DTO the entity
        // reads "OFF" rather than null.
        return AgreementParamDTO(entity.id,entity.category,entity.paramName,entity.paramValue?:"OFF",entity.displayCategory)
    }
    override fun toRealmObject(entity: AgreementParam): AgreementParamDTO {
        return toDto(entity);
    }
}
