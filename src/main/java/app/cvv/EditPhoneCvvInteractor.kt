/*
 * Confirms a CVV-protected phone-number change with the backend, then stores the new number on the
 * locally cached customer. validateCvv reads a key and a credential for the card from
 * StorageReader, gets an id from CardRepository and sends both with the CVV through
 * TransactionUpdateSource. Only after that call returns does updateLocally run. Backend failures
 * come back as a CvvError value.
 */
package app.cvv

import api.TransactionUpdateSource as CardApi2
import app.card.validation.CardRepository
import app.cvv.api.ViewModelDependency
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError as CvvError
import datasource.AccountActivityDataSource
import app.result.Result
import app.security.keys.PublicKey
import app.session.StorageReader
import jaja.co.uk.domain.api.exceptions.APIException

class EditPhoneCvvInteractor(
    private val cvvService: StorageReader,
    private val userRepository: AccountActivityDataSource,
    private val paymentRepository: CardRepository,
    private val phoneUpdater: CardApi2,
) : ViewModelDependency {

    override suspend fun validateCvv(
        cardId: String,
        cvv: String,
        phoneNumber: String,
    ): Result<CvvError, Unit> {
        return try {
            // The stored value is cast to Pair<PublicKey, String>; only the key's keyId and the
            // credential string are sent on.
            val (card, creds) = cvvService.read(cardId) as Pair<PublicKey, String>
            val logoId = paymentRepository.fetchCardCount()
            // If this call throws, updateLocally is skipped, so the cached phone number changes
            // only after the backend accepts the CVV.
            phoneUpdater.updateTransaction(logoId, cvv, card.keyId, creds)
            updateLocally(phoneNumber)
            Result.Success(value = Unit)
        } catch (exception: APIException) {
            // Backend error codes mapped to CVV validation errors
            val err = when (exception.code) {
                "13100" -> CvvError.LIMIT_OF_ATTEMPTS_FIRST
                "13101" -> CvvError.LIMIT_OF_ATTEMPTS_SECOND
                "13102" -> CvvError.LIMIT_OF_ATTEMPTS_PERMANENT_LOCK
                "13103" -> CvvError.INCORRECT_INFORMATION
                "14100" -> CvvError.TOKEN_4_SCOPE_EXPIRED
                else -> CvvError.VALIDATION_FAILED
            }
            return Result.Failure(error = err)
        }
    }

    /**
     * When fetchCustomer returns null, nothing is saved and validateCvv still reports Success.
     */
    private suspend fun updateLocally(phoneNumber: String) {
        val registry = userRepository.fetchCustomer()
        if (registry != null) {
            registry.phoneNumber = phoneNumber
            userRepository.save(registry)
        }
    }
}
