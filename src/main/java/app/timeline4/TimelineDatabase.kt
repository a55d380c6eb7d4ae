package app.timeline4

import app.actions3.f0_2
import app.actions3.i_2
import app.actions3.z_2
import dto.TransactionDto
import x4.f_2

/**
 * Holds the statement classes behind the TimelineDao operations. The SQL text and the binding
 * order are kept here side by side.
 */
abstract class TimelineDatabase : TimelineDao {
    /**
     * Binding is by position only. The property bound at index n fills the n-th column listed in
     * b(), whatever its name. Reordering either side without the other shifts values into the
     * wrong columns.
     */
    inner class TimelineTransactionInsertAdapter(database: z_2) : i_2<TransactionDto>(database) {
        /**
         * Indices run 1 to 34 with none skipped, one for each placeholder in b(). A nullable
         * property goes through w with its index when null. Non-null properties are bound
         * directly.
         */
        override fun d(statement: f_2, entity: TransactionDto) {
            statement.q(1, entity.transactionId)
            val monthId = entity.monthId
            if (monthId == null) {
                statement.w(2)
            } else {
                statement.g(2, monthId)
            }
            statement.q(3, entity.entryTimestamp)
            statement.q(4, entity.sequenceNumber)
            val merchantName = entity.merchantName
            if (merchantName == null) {
                statement.w(5)
            } else {
                statement.g(5, merchantName)
            }
            val reference = entity.reference
            if (reference == null) {
                statement.w(6)
            } else {
                statement.g(6, reference)
            }
            val note = entity.note
            if (note == null) {
                statement.w(7)
            } else {
                statement.g(7, note)
            }
            val channel = entity.channel
            if (channel == null) {
                statement.w(8)
            } else {
                statement.g(8, channel)
            }
            val region = entity.region
            if (region == null) {
                statement.w(9)
            } else {
                statement.g(9, region)
            }
            statement.q(10, entity.batchId)
            val entityType = entity.entityType
            if (entityType == null) {
                statement.w(11)
            } else {
                statement.g(11, entityType)
            }
            val subtype = entity.subtype
            if (subtype == null) {
                statement.w(12)
            } else {
                statement.g(12, subtype)
            }
            val description = entity.description
            if (description == null) {
                statement.w(13)
            } else {
                statement.g(13, description)
            }
            val transactionType = entity.transactionType
            if (transactionType == null) {
                statement.w(14)
            } else {
                statement.g(14, transactionType)
            }
            val debitCreditFlag = entity.debitCreditFlag
            if (debitCreditFlag == null) {
                statement.w(15)
            } else {
                statement.g(15, debitCreditFlag)
            }
            val originalCurrency = entity.originalCurrency
            if (originalCurrency == null) {
                statement.w(16)
            } else {
                statement.g(16, originalCurrency)
            }
            val originalAmount = entity.originalAmount
            if (originalAmount == null) {
                statement.w(17)
            } else {
                statement.g(17, originalAmount)
            }
            val issuerCurrency = entity.issuerCurrency
            if (issuerCurrency == null) {
                statement.w(18)
            } else {
                statement.g(18, issuerCurrency)
            }
            val issuerAmount = entity.issuerAmount
            if (issuerAmount == null) {
                statement.w(19)
            } else {
                statement.g(19, issuerAmount)
            }
            val accountCurrency = entity.accountCurrency
            if (accountCurrency == null) {
                statement.w(20)
            } else {
                statement.g(20, accountCurrency)
            }
            val accountAmount = entity.accountAmount
            if (accountAmount == null) {
                statement.w(21)
            } else {
                statement.g(21, accountAmount)
            }
            val maskedCardNumber = entity.maskedCardNumber
            if (maskedCardNumber == null) {
                statement.w(22)
            } else {
                statement.g(22, maskedCardNumber)
            }
            statement.q(23, entity.cardId)
            val location = entity.location
            if (location == null) {
                statement.w(24)
            } else {
                statement.g(24, location)
            }
            // Missing or empty tag lists are stored as an empty string.
            val tags = entity.tags
            // A non-empty list becomes JSON text, e.g. ["a","b"]. An empty list and null both
            // become "", so reading back cannot tell them apart.
            val json: String? = if (tags != null && tags.isNotEmpty()) stringListParser.gson.toJson(tags) else null
            // Column 25 never goes through w, so this adapter never writes null there.
            statement.g(25, json ?: "")
            val category = entity.category
            if (category == null) {
                statement.w(26)
            } else {
                statement.g(26, category)
            }
            statement.m(27, entity.transactionAmount)
            val fee = entity.fee
            if (fee == null) {
                statement.w(28)
            } else {
                statement.m(28, fee)
            }
            // Dates are stored as Date.time epoch milliseconds. For example, one second after the
            // epoch is stored as 1000.
            val originatorTime = entity.originatorDateTime?.time
            if (originatorTime == null) {
                statement.w(29)
            } else {
                statement.q(29, originatorTime)
            }
            val postingTime = entity.postingDate?.time
            if (postingTime == null) {
                statement.w(30)
            } else {
                statement.q(30, postingTime)
            }
            val primarySupplementaryFlag = entity.primarySupplementaryFlag
            if (primarySupplementaryFlag == null) {
                statement.w(31)
            } else {
                statement.g(31, primarySupplementaryFlag)
            }
            val supplementaryDetail = entity.supplementaryDetail
            if (supplementaryDetail == null) {
                statement.w(32)
            } else {
                statement.g(32, supplementaryDetail)
            }
            statement.m(33, entity.exchangeRate)
            val statusNote = entity.statusNote
            if (statusNote == null) {
                statement.w(34)
            } else {
                statement.g(34, statusNote)
            }
        }

        override fun b(): String {
            // SQLite INSERT OR REPLACE deletes any row that conflicts on a unique or primary key
            // and inserts the new one. Every column is overwritten, not merged. The 34
            // placeholders must match the 34 columns.
            return "INSERT OR REPLACE INTO `timeline_transactions` (`id`,`monthId`,`accountId`,`customerId`,`merchant`,`merchantImageUrl`,`country`,`city`,`location`,`referencedTrxId`,`entityType`,`displayName`,`source`,`transactionType`,`debitCreditFlag`,`originalCurrency`,`originalAmount`,`issuerCurrency`,`issuerAmount`,`accountCurrency`,`accountAmount`,`maskedCardNumber`,`cardId`,`authorizationRef`,`tags`,`cardholderName`,`transactionFee`,`fxRateJajaAccountToOriginal`,`originatorDateTime`,`postingDate`,`primarySupplementaryFlag`,`useDefaultIcon`,`awardEarned`,`evaluationOption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Removes every TRX_PENDING row in the table, across all accounts and months.
     */
    class PendingTransactionDeleteQuery(database: z_2) : f0_2(database) {
        override fun b(): String {
            return "delete from timeline_transactions where entityType=\"TRX_PENDING\""
        }
    }
}
