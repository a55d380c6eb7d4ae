/*
 * Stores an authorization record as a Realm object keyed by id, linking its token through an
 * AuthorizationTokenDTO object.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AuthorizationDTO(
    token: AuthorizationTokenDTO? = null,
    customerId: Long = 0,
    phoneVerificationCompleted: Boolean = false,
    id: Long = 0
) : RealmModel {

    companion object {
        const val PRIMARY_KEY = "id"
    }

    var customerId: Long = customerId

    /**
     * The primary key is id, not customerId; both default to 0.
     */
    @PrimaryKey
    var id: Long = id

    var phoneVerificationCompleted: Boolean = phoneVerificationCompleted

    var token: AuthorizationTokenDTO? = token
}
