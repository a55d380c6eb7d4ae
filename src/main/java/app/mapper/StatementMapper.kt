package app.mapper

import app.account.model.Statement
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.StatementDTO
import realm.mapping.RealmMapper

/**
 * Maps StatementDTO to and from Statement using named arguments, so constructor parameter order
 * does not matter here.
 */
class StatementMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as StatementDTO)

        // The DTO property is registeringDatetime with a lowercase t, while Statement uses
        // registeringDateTime.
        return Statement(
            agreementId = dto.agreementId,
            statementId = dto.statementId,
            customerId = dto.customerId,
            accountId = dto.accountId,
            tpp = dto.tpp,
            productionDate = dto.productionDate,
            registeringDateTime = dto.registeringDatetime,
            statementPeriodStartDate = dto.statementPeriodStartDate,
            statementPeriodEndDate = dto.statementPeriodEndDate,
            balance = dto.balance,
            minimumPayment = dto.minimumPayment,
            dueDate = dto.dueDate,
            status = dto.status,
            statementType = dto.statementType
        )
    }

    /**
     * There is no type check, so any entity other than a Statement throws ClassCastException.
     */
    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as Statement
        return StatementDTO(
            agreementId = domainObject.agreementId,
            statementId = domainObject.statementId,
            customerId = domainObject.customerId,
            accountId = domainObject.accountId,
            tpp = domainObject.tpp,
            productionDate = domainObject.productionDate,
            registeringDatetime = domainObject.registeringDateTime,
            statementPeriodStartDate = domainObject.statementPeriodStartDate,
            statementPeriodEndDate = domainObject.statementPeriodEndDate,
            balance = domainObject.balance,
            minimumPayment = domainObject.minimumPayment,
            dueDate = domainObject.dueDate,
            status = domainObject.status,
            statementType = domainObject.statementType
        )
    }
}
