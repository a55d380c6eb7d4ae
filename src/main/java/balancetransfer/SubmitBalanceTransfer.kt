package balancetransfer

import com.google.gson.annotations.SerializedName as b_2

/**
 * One promoId covers every transfer in the list; each Value pairs one amount with one payee.
 */
data class SubmitBalanceTransfer(
    @b_2("promoId")
    private val promoId: String,
    @b_2("balanceTransfers")
    private val balanceTransfers: List<Value>,
) {

    data class Value(@b_2("amount")
                     private val amount: Amount,
                     @b_2("payeeInformation")
                     private val payeeInformation: Payee
    ) {

        data class Amount(@b_2("value")
                          private val value: Double,
                          @b_2("currency")
                          private val currency: String = "GBP"
        )

        data class Payee(@b_2("cardholderName")
                         private val cardholderName: String,
                         @b_2("accountNumber")
                         private val accountNumber: String
        )
    }
}
