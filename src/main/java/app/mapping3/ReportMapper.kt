package app.mapping3

import account.timeline.AccountTransaction
import com.google.gson.internal.g_2
import dates.DateConversions
import dto.TransactionDto

object ReportMapper {
    /**
     * Fields are renamed: imageUrl becomes reference, location/city/country become
     * address/note/channel, displayName becomes subtype, source becomes category, transactionType
     * becomes detailedCategory, and transactionFee becomes serviceFee.
     */
    fun toDto(entity: AccountTransaction): TransactionDto {
        return TransactionDto(
            transactionId = entity.id,
            // keyed by the first day of the originator date's month
            batchId = g_2.q(DateConversions.toLocalDate(entity.originatorDateTime).withDayOfMonth(1)),
            accountId = entity.accountId,
            customerId = entity.customerId,
            merchantName = entity.merchant.name,
            reference = entity.merchant.imageUrl,
            address = entity.location?.location,
            note = entity.location?.city,
            channel = entity.location?.country,

            entityType = entity.entityType,
            subtype = entity.displayName,
            category = entity.source,
            detailedCategory = entity.transactionType,
            referencedTrxId = entity.referencedTrxId,

            debitCreditFlag = entity.debitCreditFlag,
            originalCurrency = entity.originalCurrency,
            originalAmount = entity.originalAmount,
            issuerCurrency = entity.issuerCurrency,
            issuerAmount = entity.issuerAmount,
            accountCurrency = entity.accountCurrency,
            accountAmount = entity.accountAmount,
            fxRate = entity.fxRate,

            maskedCardNumber = entity.maskedCardNumber,
            cardId = entity.cardId,
            tags = entity.tags,
            authorizationRef = entity.authorizationRef,
            billingAmount = entity.billingAmount,

            serviceFee = entity.transactionFee ?: 0.0,
            originatorDateTime = entity.originatorDateTime,
            postingDate = entity.postingDate,
            primarySupplementaryFlag = entity.primarySupplementaryFlag,
            evaluationOption = entity.evaluationOption,
            awardEarned = entity.awardEarned,
            statusNote = entity.statusNote,
        )
    }

    /**
     * batchId is never read back. It only exists on the dto side.
     */
    fun toEntity(dto: TransactionDto): AccountTransaction {
        return AccountTransaction(
            id = dto.transactionId,
            accountId = dto.accountId,
            customerId = dto.customerId,
            merchant = AccountTransaction.Merchant(
                name = dto.merchantName,
                imageUrl = dto.reference
            ),
            location = AccountTransaction.Location(
                location = dto.address,
                city = dto.note,
                country = dto.channel
            ),

            entityType = dto.entityType,
            displayName = dto.subtype,
            source = dto.category,
            transactionType = dto.detailedCategory,
            referencedTrxId = dto.referencedTrxId,

            debitCreditFlag = dto.debitCreditFlag,
            originalCurrency = dto.originalCurrency,
            originalAmount = dto.originalAmount,
            issuerCurrency = dto.issuerCurrency,
            issuerAmount = dto.issuerAmount,
            accountCurrency = dto.accountCurrency,
            accountAmount = dto.accountAmount,
            fxRate = dto.fxRate,

            maskedCardNumber = dto.maskedCardNumber,
            cardId = dto.cardId,
            tags = dto.tags.toMutableList(),
            authorizationRef = dto.authorizationRef,
            billingAmount = dto.billingAmount,

            transactionFee = dto.serviceFee,
            originatorDateTime = dto.originatorDateTime,
            postingDate = dto.postingDate,
            primarySupplementaryFlag = dto.primarySupplementaryFlag,
            evaluationOption = dto.evaluationOption,
            awardEarned = dto.awardEarned,
            statusNote = dto.statusNote
        )
    }
}
