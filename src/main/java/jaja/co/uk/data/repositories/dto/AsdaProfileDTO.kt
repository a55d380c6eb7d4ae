/*
 * Holds a stored user profile as a Realm object with a String primary key and a link to a
 * PhoneNumberDTO object. All constructor arguments default, so a no-argument constructor exists
 * for Realm.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AsdaProfileDTO(
    profileId: String? = "",
    title: String? = "",
    firstName: String? = "",
    lastName: String? = "",
    email: String? = "",
    maskedEmail: String? = "",
    phoneNumber: PhoneNumberDTO? = null,
    hasConfirmEmail: Boolean = false,
    status: String = "",
    username: String? = "",
    isEmailConfirmed: Boolean = false
) : RealmModel {

    companion object {
        const val PRIMARY_KEY = "profileId"
    }

    @PrimaryKey
    var profileId: String? = profileId

    var title: String? = title

    var firstName: String? = firstName

    var lastName: String? = lastName

    var email: String? = email

    var maskedEmail: String? = maskedEmail

    /**
     * A link to another Realm object; null means no phone number is stored.
     */
    var phoneNumber: PhoneNumberDTO? = phoneNumber

    var hasConfirmEmail: Boolean = hasConfirmEmail

    var status: String = status

    var username: String? = username

    var isEmailConfirmed: Boolean = isEmailConfirmed
}
