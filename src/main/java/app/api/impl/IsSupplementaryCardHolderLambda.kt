/*
 * Passes the phone verification request to the registration API's auth initiation call and returns
 * its result unchanged.
 */
package app.api.impl

import app.account.model.PhoneVerificationRequest

class IsSupplementaryCardHolderLambda(
    private val api: RegistrationApiImpl,
    private val cardDetails: PhoneVerificationRequest,
) {
    suspend operator fun invoke() = api.api.initAuth(cardDetails)
}
