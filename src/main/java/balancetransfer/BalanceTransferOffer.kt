/*
 * Holds one balance transfer promotion that Gson fills from JSON keys of the same names, with
 * getters that expose its values.
 */
package balancetransfer

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class BalanceTransferOffer(
    @SerializedName("promoId")
    private val promoId: String,
    @SerializedName("apr")
    private val apr: Double,
    @SerializedName("fee")
    private val fee: Double,
    @SerializedName("duration")
    private val duration: Int,
    @SerializedName("startDate")
    private val startDate: Date?,
    @SerializedName("endDate")
    private val endDate: Date,
) : Serializable {
    /**
     * apr and fee are stored as Doubles but exposed as Ints through toInt, which drops the
     * fraction toward zero, so an apr of 19.9 becomes 19.
     */
    val aPR: Int get() = apr.toInt()
    fun getFee(): Int {
        return fee.toInt()
    }

    fun getDuration(): Int {
        return duration
    }

    fun getEndDate(): Date {
        return endDate
    }

    fun getPromoId(): String {
        return promoId
    }
}
