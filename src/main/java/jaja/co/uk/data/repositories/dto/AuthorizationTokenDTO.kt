/*
 * Keeps token strings with their lifetimes and creation time as a Realm object that has no primary
 * key and is linked from AuthorizationDTO.token.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class AuthorizationTokenDTO(
    accessToken: String = "",
    refreshToken: String = "",
    expiresIn: Int = 0,
    refreshExpiresIn: Int = 0,
    createdAt: Date = Date()
) : RealmModel {

    var accessToken: String = accessToken

    var refreshToken: String = refreshToken

    var expiresIn: Int = expiresIn

    var refreshExpiresIn: Int = refreshExpiresIn

    /**
     * Defaults to the time the object is constructed, so a token built without it is stamped with
     * that moment.
     */
    var createdAt: Date = createdAt
}
