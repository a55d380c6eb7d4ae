package app.api.impl

/**
 * Finishes an email change with the token, email and verification code.
 */
class ChangeEmailCompleteLambda(
    private val api: PasswordImpl,
    private val token: String,
    private val email: String,
    private val code: String,
) {
    /**
     * The body is a block, so the service response is discarded and this returns Unit.
     */
    suspend operator fun invoke() {
        api.service.completeChangeEmail(
            ChangeEmailCompleteBody(
                token = token,
                email = email,
                verificationCode = code
            )
        )
    }
}
