package app.passcode

import app.result.Result
import passcode.PasscodeError

/** Sets a new passcode with the scope token the forgot-passcode checks gave. */
interface ResetPasscodeInteractor {
    suspend fun resetPasscode(token: String, oldPassword: String, passcode: String): Result<PasscodeError, Unit>
}
