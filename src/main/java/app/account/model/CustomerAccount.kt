/*
 * Gson-mapped customer account with balances, limits, dates and a raw statuses string. The warning
 * property turns that string into an AccountWarning on each read. equals, hashCode and toString
 * cover every constructor field.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * balance and agreementType are var and both feed hashCode, so changing either one while the
 * object sits in a hash-based set or map breaks lookups for it.
 */
class CustomerAccount(
    @SerializedName("id") val id: Long,
    @SerializedName("agreementId") val agreementId: Long,
    @SerializedName("balance") var balance: Double,
    @SerializedName("creditLimit") val creditLimit: Double,
    @SerializedName("currency") val currency: String?,
    @SerializedName("customerId") val customerId: Long,
    @SerializedName("dateClosed") val dateClosed: Date?,
    @SerializedName("dateCreated") val dateCreated: Date,
    @SerializedName("extId") val extId: String?,
    @SerializedName("extRef") val extRef: String?,
    @SerializedName("holds") val holds: Double,
    @SerializedName("otb") val otb: Double,
    @SerializedName("productId") val productId: Long,
    @SerializedName("status") val status: String?,
    @SerializedName("currentBalanceUI") val currentBalanceUI: Double,
    @SerializedName("availableToSpendUI") val availableToSpendUI: Double,
    @SerializedName("creditLimitUI") val creditLimitUI: Double,
    @SerializedName("agreementType") var agreementType: String,
    @SerializedName("awardBalance") val awardBalance: Double,
    @SerializedName("statuses") val statuses: String?
) {
    /**
     * The warning is computed on each access, from statuses only. It uses substring
     * matching, so "PD" anywhere in the string counts. "PD" is checked first, so a statuses value
     * containing both "PD" and "OL" gives Arrears.
     */
    val warning get() = when {
        // A missing statuses string gives no warning, and the string checks below run only when it
        // is present.
        statuses == null -> AccountWarning.NoWarning
        statuses.contains("PD") -> AccountWarning.Arrears()
        // Passes creditLimitUI rather than creditLimit, and the title and message stay null for
        // the caller to fill.
        statuses.contains("OL") -> AccountWarning.OverLimit(
            null,
            null,
            creditLimitUI
        )
        else -> AccountWarning.NoWarning
    }

    /**
     * Checks the Long ids and every other field, so two loads of the same account are equal only
     * if all their values also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerAccount) return false

        if (id != other.id) return false
        if (agreementId != other.agreementId) return false
        // Compares doubles with compareTo rather than ==, so NaN equals NaN, and 0.0 differs from
        // -0.0. This matches Double.hashCode, which keeps equals and hashCode consistent.
        if (balance.compareTo(other.balance) != 0) return false
        if (creditLimit.compareTo(other.creditLimit) != 0) return false
        if (currency != other.currency) return false
        if (customerId != other.customerId) return false
        if (dateClosed != other.dateClosed) return false
        if (dateCreated != other.dateCreated) return false
        if (extId != other.extId) return false
        if (extRef != other.extRef) return false
        if (holds.compareTo(other.holds) != 0) return false
        if (otb.compareTo(other.otb) != 0) return false
        if (productId != other.productId) return false
        if (status != other.status) return false
        if (currentBalanceUI.compareTo(other.currentBalanceUI) != 0) return false
        if (availableToSpendUI.compareTo(other.availableToSpendUI) != 0) return false
        if (creditLimitUI.compareTo(other.creditLimitUI) != 0) return false
        if (agreementType != other.agreementType) return false
        if (awardBalance.compareTo(other.awardBalance) != 0) return false
        if (statuses != other.statuses) return false

        return true
    }

    /**
     * Combines all twenty fields with the multiplier 31, and each null nullable field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + agreementId.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + creditLimit.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + customerId.hashCode()
        result = 31 * result + (dateClosed?.hashCode() ?: 0)
        result = 31 * result + dateCreated.hashCode()
        result = 31 * result + (extId?.hashCode() ?: 0)
        result = 31 * result + (extRef?.hashCode() ?: 0)
        result = 31 * result + holds.hashCode()
        result = 31 * result + otb.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + currentBalanceUI.hashCode()
        result = 31 * result + availableToSpendUI.hashCode()
        result = 31 * result + creditLimitUI.hashCode()
        result = 31 * result + agreementType.hashCode()
        result = 31 * result + awardBalance.hashCode()
        result = 31 * result + (statuses?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in constructor order. Dates use their own toString form.
     */
    override fun toString(): String {
        return "CustomerAccount(id=$id, " +
                "agreementId=$agreementId, " +
                "balance=$balance, " +
                "creditLimit=$creditLimit, " +
                "currency=$currency, " +
                "customerId=$customerId, " +
                "dateClosed=$dateClosed, " +
                "dateCreated=$dateCreated, " +
                "extId=$extId, extRef=$extRef, " +
                "holds=$holds, " +
                "otb=$otb, " +
                "productId=$productId, " +
                "status=$status, " +
                "currentBalanceUI=$currentBalanceUI, " +
                "availableToSpendUI=$availableToSpendUI, " +
                "creditLimitUI=$creditLimitUI, " +
                "agreementType=$agreementType, " +
                "awardBalance=$awardBalance, " +
                "statuses=$statuses)"
    }


}
