/*
 * Represents one account statement deserialized by Gson, with dates held as java.util.Date and
 * amounts as Double. Callers read it through getter functions because almost every property is
 * private.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Statement(
    @SerializedName("statementId") private val statementId: String,
    @SerializedName("agreementId") private val agreementId: Long,
    @SerializedName("customerId") private val customerId: Long,
    @SerializedName("accountId") private val accountId: Long,
    @SerializedName("tpp") private val tpp: String,
    @SerializedName("productionDate") private val productionDate: Date,
    @SerializedName("registeringDatetime") private val registeringDatetime: Date,
    @SerializedName("statementPeriodStartDate") private val statementPeriodStartDate: Date?,
    @SerializedName("statementPeriodEndDate") val statementPeriodEndDate: Date,
    @SerializedName("balance") private val balance: Double,
    @SerializedName("minimumPayment") private val minimumPayment: Double,
    @SerializedName("dueDate") private val dueDate: Date,
    @SerializedName("status") private val status: String,
    @SerializedName("statementType") private val statementType: String
) {
    /**
     * These getters stand in for the private properties, and statementPeriodEndDate needs none
     * since it is public. The generated equals and hashCode still cover all fourteen constructor
     * fields.
     */
    fun getAccountId() = accountId
    fun getAgreementId() = agreementId
    fun getBalance() = balance
    fun getCustomerId() = customerId
    fun getDueDate() = dueDate
    fun getMinimumPayment() = minimumPayment
    fun getProductionDate() = productionDate
    fun getRegisteringDatetime() = registeringDatetime
    fun getStatementId() = statementId
    /**
     * Nullable, unlike the other dates, so callers must handle a statement that has no start date.
     */
    fun getStatementPeriodStartDate() = statementPeriodStartDate
    fun getStatementType() = statementType
    fun getStatus() = status
    fun getTpp() = tpp
}
