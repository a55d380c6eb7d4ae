package app.api.impl

import app.auth3.SessionRepository
import app.network.service.OnboardingAuthApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every call runs through dispatcher, and realm is the only value taken from the constructor.
 */
class OnBoardingApiImpl(
        private val api: OnboardingAuthApi,
        private val dispatcher: AsyncRunner,
        private val realm: String
) : SessionRepository {
    override suspend fun submitOnBoardingLead(userId: String,
                                              firstName: String,
                                              lastName: String,
                                              email: String): Unit =
            dispatcher{
                api.submitOnboardingLead(
                        body = OnBoardingLeadBody(
                                passcode = firstName,
                                password = lastName,
                                email = email,
                                token4Scope = userId))
            }

    /**
     * Sends the same body shape as submitOnBoardingLead; only the endpoint differs.
     */
    override suspend fun updateOnBoardingLead(userId: String, firstName: String,
                                       lastName: String, email: String): Unit =
            dispatcher{
                api.updateOnboardingApplication(
                        body = OnBoardingLeadBody(
                                passcode = firstName,
                                password = lastName,
                                email = email,
                                token4Scope = userId))
            }


    override suspend fun getOnBoardingStatus(userId: String) =
            dispatcher{
                api.getOnboardingStatus(
                        body = OnBoardingStatusBody(realm, userId))
            }

    /**
     * The JSON keys match the property names exactly. Both submit and update fill token4Scope from
     * realm.
     */
    data class OnBoardingLeadBody(
            @JsonField("passcode") val passcode: String,
            @JsonField("password") val password: String,
            @JsonField("email") val email: String,
            @JsonField("token4Scope") val token4Scope: String
    )

    /**
     * Request body for getOnBoardingStatus, serialized under the keys "realm" and "token4Scope".
     */
    data class OnBoardingStatusBody(
            @JsonField("realm") val realm: String,
            @JsonField("token4Scope") val token4Scope: String
    )
}
