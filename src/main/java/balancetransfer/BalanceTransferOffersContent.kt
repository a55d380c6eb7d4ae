/*
 * Gson model of a balance transfer offers response, holding the amount available to transfer and
 * the BalanceTransferOffer list under the content key.
 */
package balancetransfer

import com.google.gson.annotations.SerializedName

data class BalanceTransferOffersContent(
    @SerializedName("availableAmount")
    private val availableAmount: Double,
    @SerializedName("content")
    private val content: List<BalanceTransferOffer>,
) {

    fun getAvailableAmount(): Double {
        return availableAmount
    }

    fun getContent(): List<BalanceTransferOffer> {
        return content
    }
}
