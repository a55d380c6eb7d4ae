/*
 * Converts a stored next-repayment record to NextRepayment and back, carrying remaining, due date
 * and production date.
 */
package app.mapper

import app.account.model.NextRepayment
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.NextRepaymentDTO
import realm.mapping.RealmMapper

class NextRepaymentMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as NextRepaymentDTO
        return NextRepayment(dto.remaining, dto.dueDate, dto.productionDate)
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as NextRepayment
        // The leading argument is always 0 rather than a value from the entity, and toEntity never
        // reads it, so it does not survive a round trip.
        return NextRepaymentDTO(0, obj.remaining, obj.dueDate, obj.productionDate)
    }
}
