package transaction

import app.transaction.TransactionResult
import com.google.gson.annotations.SerializedName

/**
 * The answer to approving or declining a payment that waits for the customer's authorisation.
 */
data class TransactionAuthResponse(
    @field:SerializedName("transactionId") val transactionId: String?,
    @field:SerializedName("status") val status: TransactionResult.Status?
)
