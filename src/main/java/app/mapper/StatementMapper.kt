/*
 * Converts account statements between StatementDTO and the Statement domain object using named
 * arguments, so parameter order does not matter but the names must match the constructors. Reading
 * passes the DTO's properties, while writing mostly reads the entity through getter methods.
 */
package app.mapper

import app.account.model.Statement
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.StatementDTO
import realm.mapping.RealmMapper

class StatementMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as StatementDTO)

        // Fourteen values are copied unchanged in both directions, so a stored statement reads
        // back with the same fields.
        return Statement(
            agreementId = dto.agreementId,
            statementId = dto.statementId,
            customerId = dto.customerId,
            accountId = dto.accountId,
            tpp = dto.tpp,
            productionDate = dto.productionDate,
            registeringDatetime = dto.registeringDatetime,
            statementPeriodStartDate = dto.statementPeriodStartDate,
            statementPeriodEndDate = dto.statementPeriodEndDate,
            balance = dto.balance,
            minimumPayment = dto.minimumPayment,
            dueDate = dto.dueDate,
            status = dto.status,
            statementType = dto.statementType
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as Statement
        // Named arguments keep each getter bound to its DTO field. Adding a field means adding it
        // to both constructors and both methods.
        return StatementDTO(
            agreementId = domainObject.getAgreementId(),
            statementId = domainObject.getStatementId(),
            customerId = domainObject.getCustomerId(),
            accountId = domainObject.getAccountId(),
            tpp = domainObject.getTpp(),
            productionDate = domainObject.getProductionDate(),
            registeringDatetime = domainObject.getRegisteringDatetime(),
            statementPeriodStartDate = domainObject.getStatementPeriodStartDate(),
            statementPeriodEndDate = domainObject.statementPeriodEndDate,
            balance = domainObject.getBalance(),
            minimumPayment = domainObject.getMinimumPayment(),
            dueDate = domainObject.getDueDate(),
            status = domainObject.getStatus(),
            statementType = domainObject.getStatementType()
        )
    }
}
