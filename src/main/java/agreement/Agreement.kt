/*
 * Holds one agreement record as Gson deserializes it, with the JSON keys fixed by the
 * SerializedName annotations. dateClosed, extId, status and type may be null. The raw one-letter
 * status is turned into the nested enum through statusType, which does a linear search of the enum
 * constants on each read.
 */
package agreement

import jaja.co.uk.domain.entity.agreement.DallaBex
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Agreement(
        @SerializedName("agreementDocs") val agreementDocs: List<DallaBex>,
        @SerializedName("agreementParams") val agreementParams: List<AgreementParam>,
        @SerializedName("billingDay") val billingDay: Int,
        @SerializedName("customerId") val customerId: Long,
        @SerializedName("dateClosed") val dateClosed: Date?,
        @SerializedName("dateOpened") val dateOpened: Date,
        @SerializedName("extId") val extId: String?,
        @SerializedName("id") val id: Long,
        @SerializedName("productId") val productId: Long,
        @SerializedName("status") val status: String?,
        @SerializedName("type") val type: String?
) {

    /**
     * Derived from status on each read; a null or unmatched status code maps to UNKNOWN.
     */
    val statusType: Status2
        get() = Status2.values().firstOrNull { it.value == status } ?: Status2.UNKNOWN

    /**
     * Each constant carries the code that is matched exactly against status. ACTIVE's code is "O",
     * so a status of "A" resolves to UNKNOWN.
     */
    enum class Status2(val value: String) {
        PENDING("P"),
        ACTIVE("O"),
        CLOSED("C"),
        SUSPENDED("S"),
        RESTRICTED("R"),
        UNKNOWN("U");

        /**
         * True for every constant except ACTIVE, so UNKNOWN and PENDING also count as not active.
         */
        val isNotActive: Boolean
            get() = this != ACTIVE
    }
}
