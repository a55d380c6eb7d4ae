package app.sytatro

import app.auth3.ChatUserService
import authorization.AuthorizationSubmitter
import credentials.ChatTokenStore
import jaja.co.uk.domain.entity.Authorization
import app.auth2.AuthorizationStore

class RegisterSupplementaryCardholderInteractorImpl(
    val repository: ChatUserService,
    val tokenGenerator: AuthorizationStore,
    val notifier: AuthorizationSubmitter
) : ChatTokenStore {

    override suspend fun verifyCard(creditReference : String,
        postCode : String,
        dob: String
    ) {
        val response = repository.completeRegistration(creditReference, postCode, dob)
        // The registration's token becomes the stored authorization of the new customer.
        val authorization = Authorization(
            response.token.let { Authorization.Token(it.accessToken, it.refreshToken, it.expiresIn, it.refreshExpiresIn) },
            response.customerId
        )
        // Save runs before submit, and an exception from either call reaches the caller.
        tokenGenerator.save(authorization)
        notifier.submit(authorization)
    }
}
