/*
 * Wraps a single transaction id as a Serializable JSON body.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionRequestBody(
        @SerializedName("transactionId") private val transactionId: String
) : Serializable
