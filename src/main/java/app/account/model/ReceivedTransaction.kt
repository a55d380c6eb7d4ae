/*
 * Gson-mapped received transaction carrying account, customer, amount, currency and dates, with
 * helpers that read its debit or credit flag and status. Both helpers compare fixed strings, so
 * any flag or status value the server sends in another spelling or case falls into the negative
 * branch.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ReceivedTransaction(
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("accountId") var accountId: Int,
    @field:SerializedName("customerId") var customerId: Int,
    @field:SerializedName("displayName") var displayName: String?,
    @field:SerializedName("originatorDate") var originatorDate: Date?,
    @field:SerializedName("originatorDateTime") var originatorDateTime: Date?,
    @field:SerializedName("debitCreditFlag") var debitCreditFlag: String,
    @field:SerializedName("accountCurrency") var accountCurrency: String,
    @field:SerializedName("accountAmount") var accountAmount: Double,
    @field:SerializedName("status") var status: String,
    @field:SerializedName("tsDate") var tsDate: Date
) {
    fun isCredit(): Boolean {
        // Only the exact flag "C" is a credit; "c", "D" or any other value gives false.
        return "C" == debitCreditFlag
    }

    fun isPending(): Boolean {
        // Case-sensitive match, so "Pending" gives false.
        return status == "PENDING"
    }
}
