/*
 * Callable that starts phone authentication by passing its stored request to the owner's api.
 */
package app.api.impl

import app.account.model.PhoneVerificationRequest

class VerifyPhoneSuspend(
    private val owner: LogInPhoneVerificationAPIImpl,
    private val request: PhoneVerificationRequest
) {

    suspend operator fun invoke(): Response<PhoneVerificationResponse> {
        return owner.api.initPhoneAuth(request)
    }
}
