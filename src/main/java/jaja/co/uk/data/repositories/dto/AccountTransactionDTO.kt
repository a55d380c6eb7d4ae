package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * A stored account transaction, keyed by uniqueId (the transaction's pending/final key). Every
 * parameter has a default, so Kotlin emits the no-argument constructor Realm needs.
 */
@RealmClass
open class AccountTransactionDTO(
    @PrimaryKey var uniqueId: String = "",
    var id: Long = 0,
    var accountId: Long = 0,
    var customerId: Long = 0,
    var merchantName: String? = null,
    var merchantImageUrl: String? = null,
    var location: String? = null,
    var city: String? = null,
    var country: String? = null,
    var referenceTrxId: Long = 0,
    var entityType: String = "",
    var displayName: String? = null,
    var source: String? = null,
    var transactionType: String = "",
    var debitCreditFlag: String = "",
    var originalCurrency: String = "",
    var originalAmount: String = "",
    var issuerCurrency: String = "",
    var issuerAmount: String = "",
    var accountCurrency: String = "",
    var accountAmount: String = "",
    var maskedCardNumber: String = "",
    var cardId: Long = 0,
    var authorizationRef: String? = null,
    var tags: String = "",
    var cardholderName: String? = null,
    var transactionFee: Double = 0.0,
    var fxRateJajaAccountToOrginalCcy: Double = 0.0,
    var originatorDateTime: Date = Date(),
    var postingDate: Date? = null,
    var primarySupplementaryFlag: String = "",
    var useDefaultIcon: String? = null,
    var awardEarned: Double = 0.0,
    var evaluationOption: String? = null
) : RealmModel
