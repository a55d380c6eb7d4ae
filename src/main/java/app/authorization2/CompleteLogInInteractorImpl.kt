/*
 * Completes a log-in by marking the passed authorization as phone-verified, which changes the
 * caller's object too, then storing it and submitting it.
 */
package app.authorization2

import app.auth2.AuthorizationStore as CompleteLogInInteractor
import datasource.AuthorizationStore
import authorization.AuthorizationSubmitter
import jaja.co.uk.domain.entity.Authorization

class CompleteLogInInteractorImpl(
    private val authorizationStore: AuthorizationStore,
    private val sessionRepository: AuthorizationSubmitter
)  : CompleteLogInInteractor {

        override suspend fun save(authorization: Authorization) {
            authorization.phoneVerificationCompleted = true
            // The save happens before the submit, so a failing submit still leaves the verified
            // authorization stored.
            authorizationStore.save(authorization)
            sessionRepository.submit(authorization)
        }

}
