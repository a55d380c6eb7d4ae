package app.api.impl

/**
 * Finishes an email change with the action reference, scope token and one-time code.
 */
class ChangeEmailCompleteLambda(
    private val api: PasswordImpl,
    private val actionReferenceId: String,
    private val token4Scope: String,
    private val otp: String,
) {
    /**
     * The body is a block, so the service response is discarded and this returns Unit.
     */
    suspend operator fun invoke() {
        api.service.completeChangeEmail(
            ChangeEmailCompleteBody(
                actionReferenceId = actionReferenceId,
                token4Scope = token4Scope,
                otp = otp
            )
        )
    }
}
