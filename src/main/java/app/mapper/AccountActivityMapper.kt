/*
 * Converts account timeline activity records between the stored AccountActivityDTO and the
 * AccountActivity domain object, field by field. Both methods cast their untyped argument first,
 * so passing any other type throws ClassCastException.
 */
package app.mapper

import account.timeline.AccountActivity
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.AccountActivityDTO
import realm.mapping.RealmMapper

class AccountActivityMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as AccountActivityDTO)

        // Arguments are positional, so their order must match the AccountActivity constructor
        // exactly.
        return AccountActivity(
            dto.id,
            dto.accountId,
            dto.customerId,
            dto.loggedActivityId,
            dto.header,
            dto.body,
            dto.creationDateTime,
            dto.iconRef,
            dto.triggerSource,
            dto.triggerReferenceId,
            dto.amount
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as AccountActivity
        // The entity's creationDate fills the slot that toEntity reads back as the DTO's
        // creationDateTime.
        return AccountActivityDTO(
            domainObject.id,
            domainObject.accountId,
            domainObject.customerId,
            domainObject.loggedActivityId,
            domainObject.header,
            domainObject.body,
            domainObject.creationDate,
            domainObject.iconRef,
            domainObject.triggerSource,
            domainObject.triggerReferenceId,
            domainObject.amount
        )
    }
}
