/*
 * Wraps a list of transaction confirmation details, which Gson fills from the JSON key "items".
 */
package jaja.co.uk.domain.entity.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TransactionsConfirmationDetails(
    @SerializedName("items") val items: List<TransactionConfirmationDetails>,
) : Serializable
