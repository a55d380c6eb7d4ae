/*
 * Describes an additional cardholder as a Realm-stored object whose fields are mutable properties
 * seeded from constructor arguments. Every argument has a default, which gives Kotlin the
 * no-argument constructor that Realm uses to build instances.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AdditionalCardholderDTO(
    id: Long = 0,
    title: String? = "",
    firstName: String = "",
    middleName: String? = null,
    lastName: String = "",
    email: String? = null,
    phoneNumber: String? = null,
    statusUpdated: String = "",
    status: String = "",
    lastChangeTs: String = ""
) : RealmModel {

    companion object {
        const val PRIMARY_KEY = "id"
    }

    @PrimaryKey
    var id: Long = id

    var title: String? = title

    var firstName: String = firstName

    var middleName: String? = middleName

    var lastName: String = lastName

    var email: String? = email

    var phoneNumber: String? = phoneNumber

    var statusUpdated: String = statusUpdated

    var status: String = status

    var lastChangeTs: String = lastChangeTs
}
