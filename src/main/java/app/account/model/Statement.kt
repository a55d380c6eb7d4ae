package app.account.model

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * Only statementPeriodStartDate is nullable, so its getter returns Date? and callers must handle
 * it being absent. Data-class equality and hashCode compare all fourteen fields, including both
 * Double amounts.
 */
data class Statement(
    @b_2("statementId") private val statementId: String,
    @b_2("agreementId") private val agreementId: Long,
    @b_2("customerId") private val customerId: Long,
    @b_2("accountId") private val accountId: Long,
    @b_2("tpp") private val tpp: String,
    @b_2("productionDate") private val productionDate: Date,
    @b_2("registeringDatetime") private val registeringDatetime: Date,
    @b_2("statementPeriodStartDate") private val statementPeriodStartDate: Date?,
    @b_2("statementPeriodEndDate") val statementPeriodEndDate: Date,
    @b_2("balance") private val balance: Double,
    @b_2("minimumPayment") private val minimumPayment: Double,
    @b_2("dueDate") private val dueDate: Date,
    @b_2("status") private val status: String,
    @b_2("statementType") private val statementType: String
) {
    fun getAccountId() = accountId
    fun getAgreementId() = agreementId
    fun getBalance() = balance
    fun getCustomerId() = customerId
    fun getDueDate() = dueDate
    fun getMinimumPayment() = minimumPayment
    fun getProductionDate() = productionDate
    fun getRegisteringDatetime() = registeringDatetime
    fun getStatementId() = statementId
    fun getStatementPeriodStartDate() = statementPeriodStartDate
    fun getStatementType() = statementType
    fun getStatus() = status
    fun getTpp() = tpp
}
