package app.cvv.api

import app.result.Result
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError

/**
 * Checks the card security code before a phone-number change.
 */
interface ViewModelDependency {
    suspend fun validateCvv(
        cardId: String,
        cvv: String,
        phoneNumber: String,
    ): Result<EditPhoneNumberCvvValidationError, Unit>
}
