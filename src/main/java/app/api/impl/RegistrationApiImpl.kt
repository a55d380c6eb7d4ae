/*
 * Implements ChatUserService over OnboardingAuthApi: completeRegistration posts passcode, password
 * and token4Scope and returns the parsed response. submitForm forwards a PhoneVerificationRequest
 * unchanged to initAuth. Both calls run inside the dispatcher.
 */
package app.api.impl

import app.account.model.PhoneVerificationRequest
import app.auth3.ChatUserService
import app.network.service.OnboardingAuthApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName

class RegistrationApiImpl(
        private val api: OnboardingAuthApi,
        private val dispatcher: AsyncRunner
) : ChatUserService {
    override suspend fun completeRegistration(passcode: String, password: String, token4Scope: String): CompleteRegistrationResponse =
            dispatcher {
                api.onboardSupplementary(CompleteRegistrationBody(passcode, password, token4Scope))
            }

    override suspend fun submitForm(request: PhoneVerificationRequest) =
            dispatcher {
                api.initAuth(request)
            }

    data class CompleteRegistrationBody(
            @SerializedName("passcode") val passcode: String,
            @SerializedName("password") val password: String,
            @SerializedName("token4Scope") val token4Scope: String
    )

    /**
     * Gson fills this from the keys given; the nested Token reads snake_case keys such as
     * access_token into camelCase properties. The expiries stay Int and are not converted to
     * Authorization.Token here.
     */
    data class CompleteRegistrationResponse(
            @SerializedName("token") val token: Token,
            @SerializedName("customerId") val customerId: Long
    ) {
        data class Token(
                @SerializedName("access_token") val accessToken: String,
                @SerializedName("expires_in") val expiresIn: Int,
                @SerializedName("refresh_expires_in") val refreshExpiresIn: Int,
                @SerializedName("refresh_token") val refreshToken: String
        )
    }
}
