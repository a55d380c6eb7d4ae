package app.auth3

import account.ChangeEmailAction

/**
 * The change-email service: sends a one-time code for a new e-mail address, then confirms the
 * change with that code.
 */
interface PendingQueue {
    suspend fun sendVerification(email: String): ChangeEmailAction

    suspend fun confirmOtp(actionReferenceId: String, token4Scope: String, otp: String)
}
