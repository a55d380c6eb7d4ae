/*
 * Converts account transactions to flat transaction DTOs and back using named arguments. Nested
 * merchant and location objects become separate top-level fields in one direction and are rebuilt
 * in the other. Most fields pass across unchanged. The fx rate field has a different name on each
 * side, and the exceptions to a plain copy are the derived month id, merchant name handling,
 * location nullability and the tags list.
 */
package app.mapping3

import account.timeline.AccountTransaction
import dates.DateConversions
import dto.TransactionDto

/**
 * Both methods are stateless, so they can be called from any thread as long as the objects passed
 * in are not being changed at the same time.
 */
object ReportMapper {
    /**
     * Each field goes to the column of the same name; merchant and location are flattened.
     */
    fun toDto(entity: AccountTransaction): TransactionDto {
        // A null location gives null country, city and location. The merchant name is read through
        // nameOrEmpty, while the image URL is copied as it is. For example, an originator time on
        // the 17th of a month is moved to the 1st of that month before monthId is computed, so
        // every transaction in that month shares one key.
        return TransactionDto(
            id = entity.id,
            // keyed by the first day of the originator date's month
            monthId = DateConversions.monthId(DateConversions.toLocalDate(entity.originatorDateTime).withDayOfMonth(1)),
            accountId = entity.accountId,
            customerId = entity.customerId,
            merchant = entity.merchant.nameOrEmpty,
            merchantImageUrl = entity.merchant.imageUrl,
            country = entity.location?.country,
            city = entity.location?.city,
            location = entity.location?.location,
            referencedTrxId = entity.referencedTrxId,
            entityType = entity.entityType,
            displayName = entity.displayName,
            source = entity.source,
            transactionType = entity.transactionType,

            debitCreditFlag = entity.debitCreditFlag,
            originalCurrency = entity.originalCurrency,
            originalAmount = entity.originalAmount,
            issuerCurrency = entity.issuerCurrency,
            issuerAmount = entity.issuerAmount,
            accountCurrency = entity.accountCurrency,
            accountAmount = entity.accountAmount,

            maskedCardNumber = entity.maskedCardNumber,
            cardId = entity.cardId,
            authorizationRef = entity.authorizationRef,
            tags = entity.tags,
            cardholderName = entity.cardholderName,
            transactionFee = entity.transactionFee,
            fxRateJajaAccountToOriginal = entity.fxRateJajaAccountToOrginalCcy,
            originatorDateTime = entity.originatorDateTime,
            postingDate = entity.postingDate,
            primarySupplementaryFlag = entity.primarySupplementaryFlag,
            useDefaultIcon = entity.useDefaultIcon,
            awardEarned = entity.awardEarned,
            evaluationOption = entity.evaluationOption,
        )
    }

    /**
     * monthId is never read back. It only exists on the dto side.
     */
    fun toEntity(dto: TransactionDto): AccountTransaction {
        // A Location is always built, even when country, city and location are all null, so an
        // entity whose location was null comes back with a non-null location. The merchant name is
        // passed exactly as stored in the DTO. Tags are copied into a new mutable list, so
        // changing the entity's tags leaves the DTO's list untouched.
        return AccountTransaction(
            id = dto.id,
            accountId = dto.accountId,
            customerId = dto.customerId,
            merchant = AccountTransaction.Merchant(
                name = dto.merchant,
                imageUrl = dto.merchantImageUrl
            ),
            location = AccountTransaction.Location(
                country = dto.country,
                city = dto.city,
                location = dto.location
            ),
            referencedTrxId = dto.referencedTrxId,
            entityType = dto.entityType,
            displayName = dto.displayName,
            source = dto.source,
            transactionType = dto.transactionType,

            debitCreditFlag = dto.debitCreditFlag,
            originalCurrency = dto.originalCurrency,
            originalAmount = dto.originalAmount,
            issuerCurrency = dto.issuerCurrency,
            issuerAmount = dto.issuerAmount,
            accountCurrency = dto.accountCurrency,
            accountAmount = dto.accountAmount,

            maskedCardNumber = dto.maskedCardNumber,
            cardId = dto.cardId,
            authorizationRef = dto.authorizationRef,
            tags = dto.tags.toMutableList(),
            cardholderName = dto.cardholderName,
            transactionFee = dto.transactionFee,
            fxRateJajaAccountToOrginalCcy = dto.fxRateJajaAccountToOriginal,
            originatorDateTime = dto.originatorDateTime,
            postingDate = dto.postingDate,
            primarySupplementaryFlag = dto.primarySupplementaryFlag,
            useDefaultIcon = dto.useDefaultIcon,
            awardEarned = dto.awardEarned,
            evaluationOption = dto.evaluationOption
        )
    }
}
