package balancetransfer

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable
import java.util.Date

data class BalanceTransferOffer(
    @b_2("promoId")
    private val promoId: String,
    @b_2("apr")
    private val apr: Double,
    @b_2("fee")
    private val fee: Double,
    @b_2("duration")
    private val duration: Int,
    @b_2("startDate")
    private val startDate: Date?,
    @b_2("endDate")
    private val endDate: Date,
) : Serializable {
    /**
     * toInt() truncates toward zero, so an apr of 19.9 gives 19; getFee truncates the same way.
     */
    val aPR: Int get() = apr.toInt()
    fun getFee(): Int {
        return fee.toInt()
    }

    fun getDuration(): Int {
        return duration
    }

    /**
     * startDate may be null and has no getter; endDate is required.
     */
    fun getEndDate(): Date {
        return endDate
    }

    fun getPromoId(): String {
        return promoId
    }
}
