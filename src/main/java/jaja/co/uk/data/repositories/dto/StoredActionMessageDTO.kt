/*
 * Realm record that stores a serialized action message as a JSON string, tagged with its action
 * type and creation time.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class StoredActionMessageDTO(
    actionType: String = "",
    createdAt: Date = Date(),
    json: String = ""
) : RealmModel {

    var actionType: String = actionType

    var createdAt: Date = createdAt

    var json: String = json

    companion object {
        const val PRIMARY_KEY = "actionType"
    }
}
