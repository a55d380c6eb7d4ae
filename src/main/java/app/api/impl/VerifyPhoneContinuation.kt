/*
 * Holds a PhoneVerificationRequest; calling the instance starts verification through the service
 * of impl, a CategoryRepositoryImpl under an import alias, returning that call's result.
 */
package app.api.impl

import app.api.impl.CategoryRepositoryImpl as ResetPasscodePhoneVerificationAPIImpl

import app.account.model.PhoneVerificationRequest

internal class VerifyPhoneContinuation(
    private val impl: ResetPasscodePhoneVerificationAPIImpl,
    private val request: PhoneVerificationRequest
) {
    suspend operator fun invoke() =
        impl.service.initPhoneVerification(request)
}
