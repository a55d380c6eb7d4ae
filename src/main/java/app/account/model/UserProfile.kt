package app.account.model

import com.google.gson.annotations.SerializedName as b_2
import app.account.model.UserType as CardDetailsBindingBase

data class UserProfile(
    @b_2("title") private val title : String?,
    @b_2("firstName") private val firstName : String?,
    @b_2("lastName") private val lastName : String?,
    @b_2("profileId") private val profileId : String?,
    @b_2("email") private val email : String?,
    @b_2("maskedEmail") private val maskedEmail : String?,
    @b_2("phoneNumber") private val phoneNumber : PhoneNumber?,
    @b_2("hasConfirmEmail") private val hasConfirmEmail : Boolean,
    @b_2("status") private val status : String,
    @b_2("username") private val username : String?,
    @b_2("isEmailConfirmed") private var isEmailConfirmed : Boolean
) {

    /**
     * True only while confirmation is required and not yet done; markEmailConfirmed makes it
     * false.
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
     * isEmailConfirmed is a constructor property, so this changes equals and hashCode; don't call
     * it on an instance held as a hash key.
     */
    fun markEmailConfirmed() {
        isEmailConfirmed = true
    }

    /**
     * Exact, case-sensitive match on status; any other value, including empty, gives NEW.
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
