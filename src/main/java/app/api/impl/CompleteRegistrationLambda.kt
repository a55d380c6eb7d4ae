/*
 * Completes a registration by sending the registration id, username and one-time code to the
 * onboarding call. It then turns the reply into a customer id paired with a domain authorization
 * token.
 */
package app.api.impl

import jaja.co.uk.domain.entity.Authorization

class CompleteRegistrationLambda(
    private val api: RegistrationApiImpl,
    private val registrationId: String,
    private val username: String,
    private val otp: String,
) {
    suspend operator fun invoke(): Pair<Long, Authorization.Token> {
        val response = api.api.onboardSupplementary(
            RegistrationApiImpl.CompleteRegistrationBody(
                registrationId,
                username,
                otp
            )
        )

        // The customer id comes first in the pair, and expiresIn and refreshExpiresIn become the
        // token and refresh token validity fields.
        return Pair(
            response.customerId,
            Authorization.Token(
                token = response.token.token,
                refreshToken = response.token.refreshToken,
                tokenValidity = response.token.expiresIn,
                refreshTokenValidity = response.token.refreshExpiresIn,
            )
        )
    }
}
