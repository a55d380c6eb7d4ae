package app.email

import account.ChangeEmailAction
import app.result.Result

/**
 * Changes the customer's e-mail: a code is sent to the new address, and confirming it makes the
 * change.
 */
interface EditEmailInteractor {
    suspend fun startVerification(email: String): Result<EditEmailResult, ChangeEmailAction>

    suspend fun isEmailAlreadyRegistered(email: String): Boolean

    suspend fun confirmOTP(action: ChangeEmailAction, otp: String, email: String): Result<EditEmailResult, Unit>
}
