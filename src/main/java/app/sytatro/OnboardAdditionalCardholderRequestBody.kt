/*
 * Request body for onboarding an additional cardholder, serialized by Gson. accountId defaults to
 * 0 and is the only field that can change after construction, which the onboarding interactor does
 * before the repository call.
 */
package app.sytatro

import com.google.gson.annotations.SerializedName

data class OnboardAdditionalCardholderRequestBody(
    @SerializedName("firstName") private val firstName: String,
    @SerializedName("title") private val title: String,
    @SerializedName("lastName") private val lastName: String,
    @SerializedName("birthDate") private val birthDate: String?,
    @SerializedName("phoneNumber") private val phoneNumber: String,
    @SerializedName("accountId") private var accountId: Long = 0
) {

    fun setAccountId(value: Long) {
        accountId = value
    }
}
