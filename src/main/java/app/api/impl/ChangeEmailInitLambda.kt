/*
 * Starts an email change by wrapping the new address in an init body and sending it.
 */
package app.api.impl

class ChangeEmailInitLambda(
    private val api: PasswordImpl,
    private val email: String,
) {
    suspend operator fun invoke() =
        api.service.initChangeEmail(
            ChangeEmailInitBody(
                email = email,
            )
        )
}
