/*
 * Resets the passcode remotely with a token and the new passcode, turning an APIException into a
 * PasscodeError result.
 */
package app.passcode3

import app.auth3.PasscodeHashingRepository as RemoteApi
import app.result.Result
import app.passcode.ResetPasscodeInteractor
import passcode.PasscodeError
import jaja.co.uk.domain.api.exceptions.APIException

internal class ResetPasscodeInteractorImpl(
    private val passcodeService: RemoteApi,
) : ResetPasscodeInteractor {

    override suspend fun resetPasscode(token: String, oldPassword: String, passcode: String) = try {
        passcodeService.resetPasscode(token, passcode)
        Result.Success(Unit)
    } catch (exception: APIException) {
        // Code 14100 maps to TOKEN_4_SCOPE_EXPIRED and any other API code to RESET_FAILED; non-API
        // exceptions propagate.
        Result.Failure(
            if (exception.code == "14100") PasscodeError.TOKEN_4_SCOPE_EXPIRED
            else PasscodeError.RESET_FAILED
        )
    }
}
