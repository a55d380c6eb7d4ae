package dto

import java.util.Date

/**
 * Plain class, so equality is by reference. The amounts in each currency are held as strings,
 * while transactionAmount, fee and exchangeRate are numeric.
 */
class TransactionDto(
    val transactionId: Long,
    val monthId: String,
    val entryTimestamp: Long,
    val sequenceNumber: Long,
    val merchantName: String,
    val reference: String?,
    val note: String?,
    val channel: String?,
    val region: String?,
    val batchId: Long,
    val entityType: String,
    val subtype: String?,
    val description: String?,
    val transactionType: String,
    val debitCreditFlag: String,
    val originalCurrency: String,
    val originalAmount: String,
    val issuerCurrency: String,
    val issuerAmount: String,
    val accountCurrency: String,
    val accountAmount: String,
    val maskedCardNumber: String,
    val cardId: Long,
    val location: String?,
    val tags: List<String>,
    val category: String?,
    val transactionAmount: Double,
    val fee: Double?,
    val originatorDateTime: Date,
    val postingDate: Date?,
    val primarySupplementaryFlag: String,
    val supplementaryDetail: String?,
    val exchangeRate: Double,
    val statusNote: String?
)
