package app.account.model

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable
import java.util.Date

/**
 * status is mutable so markDeclined can change it on this instance.
 */
data class DirectDebit(
    @field:JsonField("customerId") val customerId: Long,
    @field:JsonField("amountOption") var amountOption: AmountOption?,
    @field:JsonField("bankDetails") var bankDetails: BankDetails?,
    @field:JsonField("status") var status: String,
    @field:JsonField("createTime") val createTime: Date?
) : Serializable {

    /**
     * Only the code "S" counts as pending; any other status, including "D", does not.
     */
    fun isPending(): Boolean = status == "S"

    /**
     * After this, isPending returns false.
     */
    fun markDeclined() { status = "D" }

    companion object {
        /** The amount option that pays the full statement balance. */
        const val AMOUNT_FULL = 2
    }

    data class AmountOption(
        @field:JsonField("amountOption") val amountOption: Int,
        @field:JsonField("fixedAmount") val fixedAmount: Double
    ) : Serializable{
        constructor() : this(0, 0.0)
    }

    data class BankDetails(
        @field:JsonField("accountHolder") var accountHolder: String,
        @field:JsonField("accountNumber") val accountNumber: String,
        @field:JsonField("sortCode") val sortCode: String
    ) : Serializable {
    }
}
