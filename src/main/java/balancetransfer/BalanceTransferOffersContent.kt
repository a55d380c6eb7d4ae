package balancetransfer

import com.google.gson.annotations.SerializedName as b_2

/**
 * availableAmount stays a Double, unlike the truncated APR and fee on each offer.
 */
data class BalanceTransferOffersContent(
    @b_2("availableAmount")
    private val availableAmount: Double,
    @b_2("content")
    private val content: List<BalanceTransferOffer>,
) {

    fun getAvailableAmount(): Double {
        return availableAmount
    }

    fun getContent(): List<BalanceTransferOffer> {
        return content
    }
}
