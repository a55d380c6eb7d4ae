/*
 * Builds the SytaTroInfo for a credit card by merging cardholder details with the card's embossed
 * name, account id, last four digits and id. The details are fetched from the repository by
 * account id and last four digits.
 */
package app.sytatro

import app.auth3.CardholderRepository
import app.cards.common.SytaTroInfoUseCase
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo

class SytaTroInfoUseCaseImpl(
    val repository: CardholderRepository
) : SytaTroInfoUseCase {

    override suspend fun getInfo(creditCard: CreditCard) : SytaTroInfo {
        return try {
            val information = repository.fetchCardholderDetails(creditCard.accountId, creditCard.lastFourDigits())
            // A missing phone number becomes an empty string, while name, birth date and email
            // pass through as fetched.
            SytaTroInfo(
                information.firstName,
                information.lastName,
                information.dob,
                information.email,
                creditCard.embossedName,
                information.phoneNumber ?: "",
                creditCard.accountId,
                creditCard.lastFourDigits(),
                creditCard.id
            )
        } catch (e: Exception) {
            // The stack trace goes to standard error and the failure is not rethrown.
            e.printStackTrace()
            // On failure, only the card's own details are returned
            SytaTroInfo(
                null,
                null,
                null,
                null,
                creditCard.embossedName,
                "",
                creditCard.accountId,
                creditCard.lastFourDigits(),
                creditCard.id
            )
        }
    }
}
