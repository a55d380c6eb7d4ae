/*
 * Converts card transactions between the flat AccountTransactionDTO row and the nested
 * AccountTransaction domain object. Reading groups merchant and location columns into Merchant and
 * Location objects, splits the stored tag string into a list and turns a zero FX rate into null.
 * Writing flattens those objects, joins the tags into one string and stores a null rate as 0.0.
 * Each method undoes the encoding the other applies, so the two must change together.
 */
package app.mapper

import account.timeline.AccountTransaction
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.AccountTransactionDTO
import realm.mapping.RealmMapper

class AccountTransactionMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as AccountTransactionDTO
        // Tags are stored as ":tag:" entries joined by ", "
        val thTags: List<String> =
            if (dto.tags.isBlank()) {
                // A blank string means no tags; splitting it would otherwise yield one empty tag.
                mutableListOf()
            } else {
                // Example: ":food:, :travel:" splits into ":food:" and ":travel:", and
                // removeSurrounding strips the colons to give food and travel; an entry without a
                // colon at both ends is kept unchanged.
                dto.tags.split(", ").map { str ->
                    str.removeSurrounding(":")
                }.toMutableList()
            }

        // A stored FX rate of 0.0 reads back as null, which pairs with the ?: 0.0 applied on
        // write.
        return AccountTransaction(
            dto.id,
            dto.accountId,
            dto.customerId,
            AccountTransaction.Merchant(dto.merchantName, dto.merchantImageUrl),
            AccountTransaction.Location(dto.country, dto.city, dto.location),
            dto.referenceTrxId,
            dto.entityType,
            dto.displayName,
            dto.source,
            dto.transactionType,
            dto.debitCreditFlag,
            dto.originalCurrency,
            dto.originalAmount,
            dto.issuerCurrency,
            dto.issuerAmount,
            dto.accountCurrency,
            dto.accountAmount,
            dto.maskedCardNumber,
            dto.cardId,
            dto.authorizationRef,
            thTags,
            dto.cardholderName,
            dto.transactionFee,
            dto.fxRateJajaAccountToOrginalCcy.takeIf { it != 0.0 },
            dto.originatorDateTime,
            dto.postingDate,
            dto.primarySupplementaryFlag,
            dto.useDefaultIcon,
            dto.awardEarned,
            dto.evaluationOption
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as AccountTransaction

        // The DTO takes the entity's key ahead of its id. Tags are joined back as ":tag:" entries
        // separated by ", " so that toEntity can split them, and a null location leaves all three
        // location columns null.
        return AccountTransactionDTO(
            domainObject.key,
            domainObject.id,
            domainObject.accountId,
            domainObject.customerId,
            domainObject.merchant.name,
            domainObject.merchant.imageUrl,
            domainObject.location?.location,
            domainObject.location?.city,
            domainObject.location?.country,
            domainObject.referencedTrxId,
            domainObject.entityType,
            domainObject.displayName,
            domainObject.source,
            domainObject.transactionType,
            domainObject.debitCreditFlag,
            domainObject.originalCurrency,
            domainObject.originalAmount,
            domainObject.issuerCurrency,
            domainObject.issuerAmount,
            domainObject.accountCurrency,
            domainObject.accountAmount,
            domainObject.maskedCardNumber,
            domainObject.cardId,
            domainObject.authorizationRef,
            domainObject.tags.joinToString(", ") { tag -> ":$tag:" },
            domainObject.cardholderName,
            domainObject.transactionFee,
            domainObject.fxRateJajaAccountToOrginalCcy ?: 0.0,
            domainObject.originatorDateTime,
            domainObject.postingDate,
            domainObject.primarySupplementaryFlag,
            domainObject.useDefaultIcon,
            domainObject.awardEarned,
            domainObject.evaluationOption
        )
    }
}
