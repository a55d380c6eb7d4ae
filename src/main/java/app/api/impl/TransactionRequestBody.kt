package app.api.impl

import app.json.JsonField
import java.io.Serializable

/**
 * Serialized with a single transactionId field, used when requesting a transaction's tags.
 */
data class TransactionRequestBody(
        @JsonField(fieldName = "transactionId") private val transactionId: String
) : Serializable
