package app.sytatro

import app.auth3.ChatUserService
import authorization.AuthorizationSubmitter
import usecases.ChatTokenStore
import jaja.co.uk.domain.entity.Authorization
import tokens.AuthorizationStore

class RegisterSupplementaryCardholderInteractorImpl(
    val repository: ChatUserService,
    val tokenGenerator: AuthorizationStore,
    val notifier: AuthorizationSubmitter
) : ChatTokenStore {

    override suspend fun register(creditReference : String,
        postCode : String,
        dob: String
    ) {
        val response = repository.registerSupplementaryCardholder(creditReference, postCode, dob)
        // The response's second element is passed first and the first element second, so the pair
        // order must stay as it is.
        val authorization = Authorization(
            response.second,
            response.first
        )
        // Delete runs before submit, and an exception from either call reaches the caller.
        tokenGenerator.delete(authorization)
        notifier.submit(authorization)
    }
}
