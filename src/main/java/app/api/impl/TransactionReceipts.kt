/*
 * Gson model holding the list found under the JSON key receipts.
 */
package app.api.impl

import app.account.model.TransactionReceipt
import com.google.gson.annotations.SerializedName

data class TransactionReceipts(
    @SerializedName("receipts") val receipts: List<TransactionReceipt>
)
