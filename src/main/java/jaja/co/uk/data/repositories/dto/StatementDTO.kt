/*
 * Realm-persisted statement record holding an agreement's balance, minimum payment, due date and
 * period dates. Every constructor parameter has a default, so Kotlin also generates the
 * no-argument constructor Realm needs, and the class is open so Realm can subclass it.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class StatementDTO(
    agreementId: Long = 0,
    statementId: String = "",
    customerId: Long = 0,
    accountId: Long = 0,
    tpp: String = "",
    productionDate: Date = Date(),
    registeringDatetime: Date = Date(),
    statementPeriodStartDate: Date? = Date(),
    statementPeriodEndDate: Date = Date(),
    balance: Double = 0.0,
    minimumPayment: Double = 0.0,
    dueDate: Date = Date(),
    status: String = "",
    statementType: String = ""
) : RealmModel {

    var agreementId: Long = agreementId
    var statementId: String = statementId
    var customerId: Long = customerId
    var accountId: Long = accountId
    var tpp: String = tpp
    var productionDate: Date = productionDate
    var registeringDatetime: Date = registeringDatetime
    /**
     * Nullable, yet it defaults to the current time rather than null when the argument is omitted.
     */
    var statementPeriodStartDate: Date? = statementPeriodStartDate
    var statementPeriodEndDate: Date = statementPeriodEndDate
    var balance: Double = balance
    var minimumPayment: Double = minimumPayment
    var dueDate: Date = dueDate
    var status: String = status
    var statementType: String = statementType

    companion object {
        /**
         * Field name as a string, matching the statementId property.
         */
        const val PRIMARY_KEY = "statementId"
    }
}
