/*
 * Realm-persisted customer profile keyed by id. The verification status is stored as the string
 * verificationStatusDescription. The verificationStatus property converts between that string and
 * the IdvProfileVerificationStatus enum.
 */
package jaja.co.uk.data.repositories.dto

import customer.IdvProfileVerificationStatus
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class CustomerDTO(
    @PrimaryKey var id: Long = 0,
    var birthDate: Date = Date(),
    var employmentStatus: String? = null,
    var gender: String? = null,
    var middleName: String? = null,
    var firstName: String? = "",
    var lastName: String? = "",
    var phoneNumber: String = "",
    var status: String = "",
    var title: String? = null,
    var statusUpdated: String? = null,
    var email: String? = null,
    var type: String = "",
    var verificationStatusDescription: String? = null
) : RealmModel {

    // Stored as the enum name; a missing value reads as not verified.
    var verificationStatus: IdvProfileVerificationStatus
        get() = verificationStatusDescription
            ?.let {
                // valueOf throws IllegalArgumentException unless the stored string exactly matches
                // a constant name, so a value that differs only in case also fails.
                IdvProfileVerificationStatus.valueOf(it)
            }
            ?: IdvProfileVerificationStatus.NOT_VERIFIED
        set(value) {
            // Writes the enum name, so reading it back through valueOf returns the same constant.
            verificationStatusDescription = value.name
        }

    companion object {
        const val PRIMARY_KEY = "id"
    }
}
