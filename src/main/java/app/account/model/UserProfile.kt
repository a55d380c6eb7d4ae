/*
 * Models a user profile parsed by Gson, mostly from nullable strings, with a getter for each
 * field. It adds a derived pending-confirmation flag, a one-way switch that marks the email as
 * confirmed, and a mapping from status text to a user type.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import app.account.model.UserType as CardDetailsBindingBase

data class UserProfile(
    @SerializedName("title") private val title : String?,
    @SerializedName("firstName") private val firstName : String?,
    @SerializedName("lastName") private val lastName : String?,
    @SerializedName("profileId") private val profileId : String?,
    @SerializedName("email") private val email : String?,
    @SerializedName("maskedEmail") private val maskedEmail : String?,
    @SerializedName("phoneNumber") private val phoneNumber : PhoneNumber?,
    @SerializedName("hasConfirmEmail") private val hasConfirmEmail : Boolean,
    @SerializedName("status") private val status : String,
    @SerializedName("username") private val username : String?,
    @SerializedName("isEmailConfirmed") private var isEmailConfirmed : Boolean
) {

    /**
     * True only when confirmation was requested and has not happened yet; for example,
     * hasConfirmEmail true and isEmailConfirmed false gives true.
     */
    val isEmailConfirmationPending: Boolean
        get() = hasConfirmEmail && !isEmailConfirmed

    fun getEmail() = email
    fun getFirstName() = firstName
    fun getHasConfirmEmail() = hasConfirmEmail
    fun getLastName() = lastName
    fun getMaskedEmail() = maskedEmail
    fun getPhoneNumber() = phoneNumber
    fun getProfileId() = profileId
    fun getStatus() = status
    fun getTitle() = title
    fun getUsername() = username
    fun isEmailConfirmed() = isEmailConfirmed
    /**
     * This is the only mutator. Because isEmailConfirmed is a constructor property of a data
     * class, calling it changes the results of equals and hashCode for this instance.
     */
    fun markEmailConfirmed() {
        isEmailConfirmed = true
    }

    /**
     * The match is exact and case-sensitive: "user" and "lead" map directly, and any other status,
     * such as "User", falls back to NEW.
     */
    fun getUserType(): CardDetailsBindingBase {
        return when(status){
            "user" -> CardDetailsBindingBase . USER
            "lead" -> CardDetailsBindingBase . LEAD
            else -> CardDetailsBindingBase . NEW
        }
    }

    override fun toString(): String {
        return "AsdaProfile(title=$title, firstName=$firstName, lastName=$lastName, profileId=$profileId, email=$email, maskedEmail=$maskedEmail, phoneNumber=$phoneNumber, hasConfirmEmail=$hasConfirmEmail, status=$status, username=$username, isEmailConfirmed=$isEmailConfirmed)"
    }
}
