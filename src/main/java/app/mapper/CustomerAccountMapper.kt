/*
 * Converts customer accounts between CustomerAccountDTO and the CustomerAccount domain object,
 * copying twenty fields positionally in each direction. Unlike the other mappers here, it is typed
 * with both concrete classes, so callers pass and receive the real types rather than RealmModel
 * and Any.
 */
package app.mapper

import app.account.model.CustomerAccount
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.CustomerAccountDTO
import realm.mapping.RealmMapper

class CustomerAccountMapper: RealmMapper<CustomerAccountDTO, CustomerAccount> {
    override fun toEntity(realmObject: CustomerAccountDTO): CustomerAccount {
        val dto = (realmObject as CustomerAccountDTO)

        // The stored balance fields and their UI counterparts are copied separately; nothing here
        // derives one from the other, so each pair travels as two independent values.
        return CustomerAccount(
            dto.id,
            dto.agreementId,
            dto.balance,
            dto.creditLimit,
            dto.currency,
            dto.customerId,
            dto.dateClosed,
            dto.dateCreated,
            dto.extId,
            dto.extRef,
            dto.holds,
            dto.otb,
            dto.productId,
            dto.status,
            dto.currentBalanceUI,
            dto.availableToSpendUI,
            dto.creditLimitUI,
            dto.agreementType,
            dto.awardBalance,
            dto.statuses
        )
    }

    override fun toRealmObject(entity: CustomerAccount): CustomerAccountDTO {
        val domainObject = entity as CustomerAccount
        // Field order mirrors toEntity exactly, which keeps each value in its own slot across a
        // round trip.
        return CustomerAccountDTO(
            domainObject.id,
            domainObject.agreementId,
            domainObject.balance,
            domainObject.creditLimit,
            domainObject.currency,
            domainObject.customerId,
            domainObject.dateClosed,
            domainObject.dateCreated,
            domainObject.extId,
            domainObject.extRef,
            domainObject.holds,
            domainObject.otb,
            domainObject.productId,
            domainObject.status,
            domainObject.currentBalanceUI,
            domainObject.availableToSpendUI,
            domainObject.creditLimitUI,
            domainObject.agreementType,
            domainObject.awardBalance,
            domainObject.statuses
        )
    }
}
