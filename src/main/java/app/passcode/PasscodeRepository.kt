package app.passcode

import app.result.Result
import jaja.co.uk.domain.api.exceptions.APIException

/** Changes the signed-in customer's passcode. */
interface PasscodeRepository {
    suspend fun updatePasscode(password: String): Result<APIException, Unit>
}
