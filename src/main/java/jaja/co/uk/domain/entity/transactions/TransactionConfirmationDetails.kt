/*
 * Holds one card transaction awaiting confirmation. It is Serializable, so it can be passed around
 * whole, and startedAt stays private, reachable only as a Date.
 */
package jaja.co.uk.domain.entity.transactions

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

@Keep
data class TransactionConfirmationDetails(
    val transactionId: String,
    val merchantName: String,
    val merchantCategoryCode: String?,
    val cardHolderName: String,
    /**
     * Epoch timestamp in milliseconds
     */
    private val startedAt: Long,
    /**
     * Timeout in milliseconds
     */
    val timeoutInMs: Long,
    val amount: String,
    val currency: String
) : Serializable {
    fun secondsLeft(now: Date): Long {
        return (timeoutInMs - now.time) / 1000
    }

    /**
     * Wraps the stored epoch milliseconds in a new Date on every call.
     */
    fun startedAt(): Date {
        return Date(startedAt)
    }
}
