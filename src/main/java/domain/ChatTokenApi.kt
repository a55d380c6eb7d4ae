package domain

import app.result.Result
import app.sytatro.PhoneValidationResult.PhoneValidationError

/** Checks that a phone number can be given to a new additional cardholder. */
interface ChatTokenApi {
    suspend fun validate(phoneNumber: String): Result<PhoneValidationError?, Unit>
}
