package agreement

import jaja.co.uk.domain.entity.agreement.DallaBex
import com.google.gson.annotations.SerializedName as JsonField
import java.util.Date

data class Agreement(
        @JsonField("agreementDocs") val agreementDocs: List<DallaBex>,
        @JsonField("agreementParams") val agreementParams: List<AgreementParam>,
        @JsonField("billingDay") val billingDay: Int,
        @JsonField("customerId") val customerId: Long,
        @JsonField("dateClosed") val dateClosed: Date?,
        @JsonField("dateOpened") val dateOpened: Date,
        @JsonField("extId") val extId: String?,
        @JsonField("id") val id: Long,
        @JsonField("productId") val productId: Long,
        @JsonField("status") val status: String?,
        @JsonField("type") val type: String?
) {

    /**
     * Derived from status on each read; a null or unmatched status code maps to UNKNOWN.
     */
    val statusType: Status2
        get() = Status2.values().firstOrNull { it.value == status } ?: Status2.UNKNOWN

    /**
     * The codes are single letters; "U" also maps explicitly to UNKNOWN.
     */
    enum class Status2(val value: String) {
        PENDING("P"),
        ACTIVE("O"),
        CLOSED("C"),
        SUSPENDED("S"),
        RESTRICTED("R"),
        UNKNOWN("U");

        /**
         * True for every status but ACTIVE, including PENDING and UNKNOWN.
         */
        val isNotActive: Boolean
            get() = this != ACTIVE
    }
}
