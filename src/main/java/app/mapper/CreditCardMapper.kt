/*
 * Converts card records between CreditCardDTO and the CreditCard domain object by copying nineteen
 * fields positionally, passing each value unchanged. Each method casts its argument first, so
 * another type throws ClassCastException.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.CreditCardDTO
import jaja.co.uk.domain.entity.CreditCard
import realm.mapping.RealmMapper

class CreditCardMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as CreditCardDTO)

        // The order here starts with accountId rather than id, so it follows the CreditCard
        // constructor's parameter order. Adding a field means updating both constructors and both
        // methods at the same position.
        return CreditCard(
            dto.accountId,
            dto.cardCreated,
            dto.customerId,
            dto.embossedName,
            dto.expiryDate,
            dto.fraudStatus,
            dto.id,
            dto.issuerStatus,
            dto.lastChangeTs,
            dto.lifecycleStatus,
            dto.panMasked,
            dto.panSeqNumber,
            dto.userStatus,
            dto.primarySupplementaryFlag,
            dto.migratedFlag,
            dto.cardSchema,
            dto.issuerStatusUpdateTs,
            dto.activationTs,
            dto.confirmedAsSupplementaryCustomer
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as CreditCard
        // Mirrors toEntity argument for argument, so a stored card read back yields the same field
        // values.
        return CreditCardDTO(
            domainObject.accountId,
            domainObject.cardCreated,
            domainObject.customerId,
            domainObject.embossedName,
            domainObject.expiryDate,
            domainObject.fraudStatus,
            domainObject.id,
            domainObject.issuerStatus,
            domainObject.lastChangeTs,
            domainObject.lifecycleStatus,
            domainObject.panMasked,
            domainObject.panSeqNumber,
            domainObject.userStatus,
            domainObject.primarySupplementaryFlag,
            domainObject.migratedFlag,
            domainObject.cardSchema,
            domainObject.issuerStatusUpdateTs,
            domainObject.activationTs,
            domainObject.confirmedAsSupplementaryCustomer
        )
    }
}
