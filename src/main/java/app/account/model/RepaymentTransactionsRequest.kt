package app.account.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for the repayments received on an account.
 */
data class RepaymentTransactionsRequest(@field:SerializedName("accountId") val accountId: Long)
