package app.sytatro

import com.google.gson.annotations.SerializedName as b_2

/**
 * accountId defaults to 0 and is the only mutable field, so it also changes equality and hashCode.
 */
data class OnboardAdditionalCardholderRequestBody(
    @b_2("firstName") private val firstName: String,
    @b_2("title") private val title: String,
    @b_2("lastName") private val lastName: String,
    @b_2("birthDate") private val birthDate: String?,
    @b_2("phoneNumber") private val phoneNumber: String,
    @b_2("accountId") private var accountId: Long = 0
) {

    fun setAccountId(value: Long) {
        accountId = value
    }
}
