/*
 * Checks a phone number with the role service and reports whether it belongs to a supplementary
 * holder. A supplementary response comes back as a Failure carrying the action reference and
 * scoped token, and any other response as Success. API errors are turned into OtpResult
 * exceptions.
 */
package app.authorization2

import app.account.model.PhoneAdditionalParameters
import app.account.model.PhoneVerificationRequest
import app.result.Result
import app.auth.keycloak.TokenForScope
import app.auth2.AuthLookup
import app.auth3.ChatUserService
import app.config.ApiClient
import otp.OtpResult
import jaja.co.uk.domain.api.exceptions.APIException

class IsAdditionalCardHolderRoleInteractorImpl(private val roleService : ChatUserService,
                                               private val clock : ApiClient) : AuthLookup {

    override suspend fun lookup(phoneNumber: String): Result<TokenForScope, Unit> =

        kotlin.runCatching {
            val productId = clock.productId
            val additionalParameters = (PhoneAdditionalParameters(productId = productId))
            val request = PhoneVerificationRequest(phoneNumber = phoneNumber, "", additionalParameters = additionalParameters)
            roleService.submitForm(
                request
            ).run {
                return@runCatching if (isSupplementary)
                    (Result.Failure(TokenForScope(actionReferenceId!!, token4Scope!!)))
                else
                    (Result.Success(Unit))
            }
        }.onFailure {
            // Non-API errors pass through unchanged. API error code "10110" becomes BLACKLISTED,
            // and every other API code becomes UNEXPECTED.
            if (it !is APIException)
                throw it
            if (it.code == "10110")
                throw OtpResult(OtpResult.Reason.BLACKLISTED, null)
            throw OtpResult(OtpResult.Reason.UNEXPECTED, null)
        }.getOrThrow()

}
