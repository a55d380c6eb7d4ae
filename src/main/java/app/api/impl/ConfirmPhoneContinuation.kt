/*
 * Holds a ConfirmPhoneVerification request; calling the instance completes phone verification
 * through impl's service and returns only the token4Scope field of the response.
 */
package app.api.impl

import app.api.impl.CategoryRepositoryImpl as ResetPasscodePhoneVerificationAPIImpl

import app.account.model.ConfirmPhoneVerification

internal class ConfirmPhoneContinuation(
    private val impl: ResetPasscodePhoneVerificationAPIImpl,
    private val request: ConfirmPhoneVerification
) {
    suspend operator fun invoke() =
        impl.service.completePhoneVerification(request).token4Scope
}
