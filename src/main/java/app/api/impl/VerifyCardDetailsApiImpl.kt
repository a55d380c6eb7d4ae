/*
 * Verifies card details by building a request body and sending it through the onboarding auth
 * service inside the async runner. It then returns the token4Scope field of the reply.
 */
package app.api.impl

import dispatch.AsyncRunner
import app.auth3.VerifyCardDetailsApi
import app.network.service.OnboardingAuthApi
import com.google.gson.annotations.SerializedName

class VerifyCardDetailsApiImpl(
    private val api: OnboardingAuthApi,
    private val executor: AsyncRunner
) : VerifyCardDetailsApi {
    /**
     * The result is the token4Scope from the verification response, not the one passed in as an
     * argument.
     */
    override suspend fun verify(
        cardLast4: String,
        expiryDate: String,
        encryptedCvv: String,
        keyId: String,
        token4Scope: String
    ): String = executor.execute {
        // An expiry written as MM/YY goes out as MMYY; every other field passes through unchanged.
        api.verifyCardDetails(
            VerifyDetails(
                cardLast4 = cardLast4,
                // The expiry date is sent without the slash
                expiryDate = expiryDate.replace("/", ""),
                encryptedCvv = encryptedCvv,
                keyId = keyId,
                token4Scope = token4Scope
            )
        )
    }.token4Scope

    /**
     * Its fields are private, so the class only serves as a serialized body that Gson reads by
     * reflection under the given JSON keys.
     */
    data class VerifyDetails(
        @SerializedName("cardLast4")
        private val cardLast4: String,
        @SerializedName("encryptedCvv")
        private val encryptedCvv: String,
        @SerializedName("expiryDate")
        private val expiryDate: String,
        @SerializedName("keyId")
        private val keyId: String,
        @SerializedName("token4Scope")
        private val token4Scope: String
    )
}
