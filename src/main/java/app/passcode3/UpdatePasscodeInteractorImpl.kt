/*
 * Sends the new password to the remote passcode service and reports success as Unit.
 */
package app.passcode3

import app.auth3.PasscodeHashingRepository as RemoteApi
import app.result.Result
import app.passcode.PasscodeRepository
import jaja.co.uk.domain.api.exceptions.APIException

internal class UpdatePasscodeInteractorImpl(
    private val passcodeService: RemoteApi,
) : PasscodeRepository {

    override suspend fun updatePasscode(password: String) = try {
        passcodeService.updatePasscode(password)
        Result.Success(Unit)
    } catch (exception: APIException) {
        // Only an APIException is caught, and it is returned as the failure; other exceptions
        // propagate.
        Result.Failure(exception)
    }
}
