/*
 * Implements SessionRepository over OnboardingAuthApi: submitting and updating a lead both build
 * the same OnBoardingLeadBody from the four inputs, with userId sent as token4Scope. The status
 * query pairs the configured realm with userId in OnBoardingStatusBody. Each call runs inside the
 * dispatcher and passes the service result straight through.
 */
package app.api.impl

import app.auth3.SessionRepository
import app.network.service.OnboardingAuthApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName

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
     * Builds the same body as submitOnBoardingLead but sends it to a different endpoint, so any
     * change to the field mapping must be made in both methods.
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


    /**
     * Only this status lookup sends realm; the two lead calls do not include it.
     */
    override suspend fun getOnBoardingStatus(userId: String) =
            dispatcher{
                api.getOnboardingStatus(
                        body = OnBoardingStatusBody(realm, userId))
            }

    /**
     * The SerializedName values are the JSON keys, so renaming a Kotlin property leaves the wire
     * format unchanged.
     */
    data class OnBoardingLeadBody(
            @SerializedName("passcode") val passcode: String,
            @SerializedName("password") val password: String,
            @SerializedName("email") val email: String,
            @SerializedName("token4Scope") val token4Scope: String
    )

    data class OnBoardingStatusBody(
            @SerializedName("realm") val realm: String,
            @SerializedName("token4Scope") val token4Scope: String
    )
}
