package app.api.impl

import app.account.model.TransactionReceipt
import com.google.gson.annotations.SerializedName as b_2

/**
 * Wrapper so the receipts list travels as a single object.
 */
data class TransactionReceipts(
    @b_2("receipts") val receipts: List<TransactionReceipt>
)
