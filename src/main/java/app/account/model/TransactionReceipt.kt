/*
 * Describes a transaction receipt parsed from JSON, and only its numeric id is exposed. The url
 * and trxId fields still take part in equality, hashing and the string form.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class TransactionReceipt(
    @SerializedName("id")
    private var id: Long,

    @SerializedName("url")
    private var url: String,

    @SerializedName("trxId")
    private var trxId: String
) {

    fun getId(): Long {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionReceipt) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (trxId != other.trxId) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, and then url and trxId are mixed
        // in with the usual multiplier of 31.
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + trxId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionReceipt(id=$id, url=$url, trxId=$trxId)"
    }

}
