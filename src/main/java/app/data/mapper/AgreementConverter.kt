/*
 * Converts agreements in both directions between the Realm DTO and the domain entity. Each nested
 * document goes through DallaBexConverter and each parameter through AgreementParamConverter. Both
 * constructors take the same values in different orders: id is eighth for the entity but first for
 * the DTO.
 */
package app.data.mapper

import agreement.Agreement
import io.realm.RealmObject
import jaja.co.uk.data.repositories.dto.agreement.AgreementDTO
import storage.toRealmList
import realm.mapping.RealmMapper

class AgreementConverter constructor(private val documentConverter: DallaBexConverter,
                                     private val paramConverter: AgreementParamConverter) : RealmMapper<AgreementDTO, Agreement> {


    override fun toEntity(realmObject: AgreementDTO): Agreement {
        val ao = realmObject as AgreementDTO
        // A null element in either DTO list throws NullPointerException through !!. Parameters end
        // up in a mutable list, while documents stay a read-only list.
        return Agreement(
            ao.agreementDocs.map { documentConverter.toEntity(it!!) },
            ao.agreementParams.map { paramConverter.toEntity(it!!) }.toMutableList(),
            ao.billingDay,
            ao.customerId,
            ao.dateClosed,
            ao.dateOpened,
            ao.extId,
            ao.id,
            ao.productId,
            ao.status,
            ao.type
        )
    }

    override fun toRealmObject(entity: Agreement): AgreementDTO {
        val ao = entity
        // Parameters whose value is null are stored as "OFF" by paramConverter.toDto.
        return AgreementDTO(
            ao.id,
            ao.agreementDocs.map { documentConverter.toDto(it) }.toRealmList(),
            ao.agreementParams.map { paramConverter.toDto(it) }.toRealmList(),
            ao.billingDay,
            ao.customerId,
            ao.dateClosed,
            ao.dateOpened,
            ao.extId,
            ao.productId,
            ao.status,
            ao.type
        )
    }
}
