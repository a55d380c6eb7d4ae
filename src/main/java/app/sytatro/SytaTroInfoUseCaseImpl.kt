package app.sytatro

import app.auth3.CardholderRepository
import usecases.AdditionalCardholdersInfoUseCase
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo

class SytaTroInfoUseCaseImpl(
    val repository: CardholderRepository
) : AdditionalCardholdersInfoUseCase {

    /**
     * Any exception from the repository is caught, so this always returns a result built from the
     * card.
     */
    override suspend fun fetchSytaTroInfo(creditCard: CreditCard) : SytaTroInfo {
        return try {
            val information = repository.fetchAdditionalCardholder(creditCard.accountId, creditCard.lastFourDigits())
            // A null phone number becomes an empty string, matching the fallback below.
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
            // The failure is only printed and not rethrown, which leaves the names, birth date and
            // email null.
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
