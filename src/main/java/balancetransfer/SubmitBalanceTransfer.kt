/*
 * Request body for submitting a balance transfer: a promotion id plus a list of transfers. Gson
 * serializes each transfer as a nested amount and payee under the keys shown.
 */
package balancetransfer

import com.google.gson.annotations.SerializedName

data class SubmitBalanceTransfer(
    @SerializedName("promoId")
    private val promoId: String,
    @SerializedName("balanceTransfers")
    private val balanceTransfers: List<Value>,
) {

    data class Value(@SerializedName("amount")
                     private val amount: Amount,
                     @SerializedName("payeeInformation")
                     private val payeeInformation: Payee
    ) {

        /**
         * currency defaults to GBP when the caller gives only a value.
         */
        data class Amount(@SerializedName("value")
                          private val value: Double,
                          @SerializedName("currency")
                          private val currency: String = "GBP"
        )

        data class Payee(@SerializedName("cardholderName")
                         private val cardholderName: String,
                         @SerializedName("accountNumber")
                         private val accountNumber: String
        )
    }
}
