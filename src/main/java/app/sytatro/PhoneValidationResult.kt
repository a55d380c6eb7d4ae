package app.sytatro

import app.auth3.CardholderRepository
import app.customer.LatestSource
import app.result.Result
import domain.ChatTokenApi
import jaja.co.uk.domain.api.exceptions.APIException

/**
 * Validates an additional cardholder's phone number for the signed-in (primary) customer. A
 * rejection comes back as the back end's error code; any other failure has no error.
 */
class PhoneValidationResult(
    private val repository: CardholderRepository,
    private val customers: LatestSource,
) : ChatTokenApi {

    override suspend fun validate(phoneNumber: String): Result<PhoneValidationError?, Unit> {
        val customer = customers.getLatest() ?: return Result.Failure(null)
        return try {
            repository.validatePhoneNumber(customer.id.toString(), phoneNumber)
            Result.Success(Unit)
        } catch (e: APIException) {
            Result.Failure(PhoneValidationError.values().find { it.name == e.code })
        }
    }

    enum class PhoneValidationError {
        INCORRECT,
        PCH_PHONE_NUMBER,
        ALREADY_IN_USE,
    }
}
