/*
 * Realm-persisted avatar record keyed by customerId, so each customer has at most one stored
 * avatar.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class CustomerAvatarDTO(
    var id: Long = 0,
    @PrimaryKey var customerId: Long = 0,
    var image: String = "",
    var effective: String = ""
) : RealmModel {

    companion object {
        const val PRIMARY_KEY = "customerId"
    }
}
