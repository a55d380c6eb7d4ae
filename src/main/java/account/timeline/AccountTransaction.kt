/*
 * Models one account transaction read from JSON through Gson, whose keys match the SerializedName
 * annotations, and derives display values from it. Every derived value is a getter, so it is
 * recomputed on each access rather than cached. The class meets Timestamped by exposing
 * originatorDateTime. Amounts are kept as strings and parsed to Double only when read. labels
 * turns the merchant display name, location text and tags into search criteria.
 */
package account.timeline

import com.google.gson.annotations.SerializedName
import jaja.co.uk.domain.entity.SearchCriterion
import java.util.Date

data class AccountTransaction(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("accountId") val accountId: Long,
    @field:SerializedName("customerId") val customerId: Long,
    @field:SerializedName("merchant") val merchant: Merchant,
    @field:SerializedName("location") val location: Location?,
    @field:SerializedName("referencedTrxId") val referencedTrxId: Long,
    @field:SerializedName("entityType") val entityType: String,
    @field:SerializedName("displayName") val displayName: String?,
    @field:SerializedName("source") val source: String?,
    @field:SerializedName("transactionType") val transactionType: String,
    @field:SerializedName("debitCreditFlag") val debitCreditFlag: String,
    @field:SerializedName("originalCurrency") val originalCurrency: String,
    @field:SerializedName("originalAmount") val originalAmount: String,
    @field:SerializedName("issuerCurrency") val issuerCurrency: String,
    @field:SerializedName("issuerAmount") val issuerAmount: String,
    @field:SerializedName("accountCurrency") val accountCurrency: String,
    @field:SerializedName("accountAmount") val accountAmount: String,
    @field:SerializedName("maskedCardNumber") val maskedCardNumber: String,
    @field:SerializedName("cardId") val cardId: Long,
    @field:SerializedName("authorizationRef") val authorizationRef: String?,
    @field:SerializedName("tags") val tags: List<String>,
    @field:SerializedName("cardholderName") val cardholderName: String?,
    @field:SerializedName("transactionFee") val transactionFee: Double,
    @field:SerializedName("fxRateJajaAccountToOrginalCcy") val fxRateJajaAccountToOrginalCcy: Double?,
    @field:SerializedName("originatorDateTime") val originatorDateTime: Date,
    @field:SerializedName("postingDate") val postingDate: Date?,
    @field:SerializedName("primarySupplementaryFlag") val primarySupplementaryFlag: String,
    @field:SerializedName("useDefaultIcon") val useDefaultIcon: String?,
    @field:SerializedName("awardEarned") val awardEarned: Double,
    @field:SerializedName("evaluationOption") val evaluationOption: String?
) : Timestamped {

    // Computed on each access, like the getters below. Only an exact "C" counts as credit;
    // any other value, including "c", reads as debit.
    val isCredit get() = debitCreditFlag == "C"

    // The timestamp comes from originatorDateTime rather than the nullable postingDate, so an
    // entry with no posting date still has one.
    override val timestamp: Date get() = originatorDateTime

    // Only the exact entity type "TRX_PENDING" marks an entry as pending, and key depends on this.
    val isPending get() = entityType == "TRX_PENDING"

    // Both conditions must hold: an "S" flag with a null or blank cardholder name reads as not
    // supplementary.
    val isSupplementary get() = !cardholderName.isNullOrBlank() && primarySupplementaryFlag == "S"

    // "Y" tells the UI to use the default icon instead of the merchant image
    val iconUrl: String? get() = when {
        // Any other flag value, including null, falls through to the merchant imageUrl, which may
        // itself be null.
        useDefaultIcon == "Y" -> "Y"
        else -> merchant.imageUrl
    }

    // Builds a fresh list on each access in the order merchant, location, then tags, without
    // removing duplicates. A tag equal to the display name yields two criteria.
    val labels: ArrayList<SearchCriterion> get() =
        arrayListOf<SearchCriterion>().also {
            if (!displayName.isNullOrBlank()) {
                it += SearchCriterion(displayName, SearchCriterion.CriterionType.MERCHANT)
            }
            val locationLabel = location?.location
            if (location != null && locationLabel != null) {
                it += SearchCriterion(locationLabel, SearchCriterion.CriterionType.LOCATION)
            }
            // Blank tags are dropped. Inside filter, `it` is the tag string, while in forEach `it`
            // is still the list being built.
            tags.filter { it.isNotBlank() }.forEach { tag ->
                it += SearchCriterion(tag, SearchCriterion.CriterionType.TAG)
            }
        }

    val accountAmountValue: Double get() = accountAmount.toDouble()
    val originalAmountValue: Double get() = originalAmount.toDouble()
    fun parseOriginalAmount(): Double = originalAmountValue
    val originatorDateTimeValue: Date get() = originatorDateTime
    val fxRate: Double? get() = fxRateJajaAccountToOrginalCcy
    val cardholderNameOrEmpty: String get() = cardholderName ?: ""
    // The prefix keeps pending and final entries with the same id apart: id 42 gives "p:42" when
    // pending, else "f:42".
    val key: String get() = if (isPending) "p:$id" else "f:$id"

    data class Merchant(@field:SerializedName("name") val name: String?, @field:SerializedName("imageUrl") val imageUrl: String?) {
        val nameOrEmpty get() = name ?: ""
    }

    data class Location(
        @field:SerializedName("country") val country: String?,
        @field:SerializedName("city") val city: String?,
        @field:SerializedName("location") val location: String?
    )
}
