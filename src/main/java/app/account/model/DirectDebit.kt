/*
 * Models a customer's direct debit setup as a Gson-mapped, Serializable record holding an optional
 * amount option, optional bank details and a status code string. The methods touch only the
 * status: markDeclined writes "D", and after that isPending, which is true only for "S", returns
 * false.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class DirectDebit(
    @field:SerializedName("customerId") val customerId: Long,
    @field:SerializedName("amountOption") var amountOption: AmountOption?,
    @field:SerializedName("bankDetails") var bankDetails: BankDetails?,
    @field:SerializedName("status") var status: String,
    @field:SerializedName("createTime") val createTime: Date?
) : Serializable {

    fun isPending(): Boolean = status == "S"

    fun markDeclined() { status = "D" }

    companion object {
        /** The amount option that pays the full statement balance. */
        const val AMOUNT_FULL = 2
    }

    data class AmountOption(
        @field:SerializedName("amountOption") val amountOption: Int,
        @field:SerializedName("fixedAmount") val fixedAmount: Double
    ) : Serializable{
        /**
         * Defaults to option 0 with a zero fixed amount, so it never matches AMOUNT_FULL.
         */
        constructor() : this(0, 0.0)
    }

    data class BankDetails(
        @field:SerializedName("accountHolder") var accountHolder: String,
        @field:SerializedName("accountNumber") val accountNumber: String,
        @field:SerializedName("sortCode") val sortCode: String
    ) : Serializable {
    }
}
