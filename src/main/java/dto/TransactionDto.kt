package dto

import java.util.Date

/**
 * Plain class, so equality is by reference. The amounts in each currency are held as strings,
 * while transactionFee, fxRateJajaAccountToOriginal and awardEarned are numeric.
 */
class TransactionDto(
    val id: Long,
    val monthId: String,
    val accountId: Long,
    val customerId: Long,
    val merchant: String,
    val merchantImageUrl: String?,
    val country: String?,
    val city: String?,
    val location: String?,
    val referencedTrxId: Long,
    val entityType: String,
    val displayName: String?,
    val source: String?,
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
    val authorizationRef: String?,
    val tags: List<String>,
    val cardholderName: String?,
    val transactionFee: Double,
    val fxRateJajaAccountToOriginal: Double?,
    val originatorDateTime: Date,
    val postingDate: Date?,
    val primarySupplementaryFlag: String,
    val useDefaultIcon: String?,
    val awardEarned: Double,
    val evaluationOption: String?
)
