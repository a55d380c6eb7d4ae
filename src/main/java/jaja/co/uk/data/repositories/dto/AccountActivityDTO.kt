/*
 * Realm-stored record of one logged account activity, keyed by id. The class is open and every
 * property has a default, which gives Realm the open class with a no-argument constructor that it
 * needs.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class AccountActivityDTO(
        @PrimaryKey
        var id: Long = 0,
        var accountId: Long = 0,
        var customerId: Long = 0,
        var loggedActivityId: Long = 0,
        var header: String = "",
        var body: String = "",
        var creationDateTime: Date = Date(),
        var iconRef: String = "",
        var triggerSource: String? = null,
        var triggerReferenceId: String? = null,
        var amount: Double? = null
) : RealmModel {
        companion object {
                /**
                 * Field name used for primary-key queries.
                 */
                const val PRIMARY_KEY = "id"
        }
}
