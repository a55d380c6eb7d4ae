package account.timeline

import com.google.gson.annotations.SerializedName as JsonField
import jaja.co.uk.domain.entity.SearchCriterion
import java.util.Date

data class AccountTransaction(
    @field:JsonField("id") val id: Long,
    @field:JsonField("accountId") val accountId: Long,
    @field:JsonField("customerId") val customerId: Long,
    @field:JsonField("merchant") val merchant: Merchant,
    @field:JsonField("location") val location: Location?,
    @field:JsonField("referencedTrxId") val referencedTrxId: Long,
    @field:JsonField("entityType") val entityType: String,
    @field:JsonField("displayName") val displayName: String?,
    @field:JsonField("source") val source: String?,
    @field:JsonField("transactionType") val transactionType: String,
    @field:JsonField("debitCreditFlag") val debitCreditFlag: String,
    @field:JsonField("originalCurrency") val originalCurrency: String,
    @field:JsonField("originalAmount") val originalAmount: String,
    @field:JsonField("issuerCurrency") val issuerCurrency: String,
    @field:JsonField("issuerAmount") val issuerAmount: String,
    @field:JsonField("accountCurrency") val accountCurrency: String,
    @field:JsonField("accountAmount") val accountAmount: String,
    @field:JsonField("maskedCardNumber") val maskedCardNumber: String,
    @field:JsonField("cardId") val cardId: Long,
    @field:JsonField("authorizationRef") val authorizationRef: String?,
    @field:JsonField("tags") val tags: List<String>,
    @field:JsonField("cardholderName") val cardholderName: String?,
    @field:JsonField("transactionFee") val transactionFee: Double,
    @field:JsonField("fxRateJajaAccountToOrginalCcy") val fxRateJajaAccountToOrginalCcy: Double?,
    @field:JsonField("originatorDateTime") val originatorDateTime: Date,
    @field:JsonField("postingDate") val postingDate: Date?,
    @field:JsonField("primarySupplementaryFlag") val primarySupplementaryFlag: String,
    @field:JsonField("useDefaultIcon") val useDefaultIcon: String?,
    @field:JsonField("awardEarned") val awardEarned: Double,
    @field:JsonField("evaluationOption") val evaluationOption: String?
) : Timestamped {

    // Computed on each access, like the getters below. Only an exact "C" counts as credit;
    // any other value, including "c", reads as debit.
    val isCredit get() = debitCreditFlag == "C"

    // Uses originatorDateTime because postingDate may be null.
    override val timestamp: Date get() = originatorDateTime

    val isPending get() = entityType == "TRX_PENDING"

    // Needs both a non-blank cardholder name and the "S" flag. A flag alone is not enough.
    val isSupplementary get() = !cardholderName.isNullOrBlank() && primarySupplementaryFlag == "S"

    // "Y" tells the UI to use the default icon instead of the merchant image
    val iconUrl: String? get() = when {
        useDefaultIcon == "Y" -> "Y"
        else -> merchant.imageUrl
    }

    // Builds a new list on each access, in the order merchant, location, then tags, with blank
    // tags skipped.
    val labels: ArrayList<SearchCriterion> get() =
        arrayListOf<SearchCriterion>().also {
            if (!displayName.isNullOrBlank()) {
                it += SearchCriterion(displayName, SearchCriterion.CriterionType.MERCHANT)
            }
            val locationLabel = location?.location
            if (location != null && locationLabel != null) {
                it += SearchCriterion(locationLabel, SearchCriterion.CriterionType.LOCATION)
            }
            tags.filter { it.isNotBlank() }.forEach { tag ->
                it += SearchCriterion(tag, SearchCriterion.CriterionType.TAG)
            }
        }

    // Parsed on every access, and throws NumberFormatException if the string is blank or not
    // numeric.
    val accountAmountValue: Double get() = accountAmount.toDouble()
    val originalAmountValue: Double get() = originalAmount.toDouble()
    fun parseOriginalAmount(): Double = originalAmountValue
    val originatorDateTimeValue: Date get() = originatorDateTime
    val fxRate: Double? get() = fxRateJajaAccountToOrginalCcy
    val cardholderNameOrEmpty: String get() = cardholderName ?: ""
    // Pending and final entries can share an id, so the prefix keeps their keys apart: id 42 gives
    // "p:42" when pending, otherwise "f:42".
    val key: String get() = if (isPending) "p:$id" else "f:$id"

    data class Merchant(@field:JsonField("name") val name: String?, @field:JsonField("imageUrl") val imageUrl: String?) {
        val nameOrEmpty get() = name ?: ""
    }

    data class Location(
        @field:JsonField("country") val country: String?,
        @field:JsonField("city") val city: String?,
        @field:JsonField("location") val location: String?
    )
}
