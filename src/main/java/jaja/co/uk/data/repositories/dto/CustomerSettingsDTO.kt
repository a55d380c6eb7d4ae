/*
 * Realm-persisted string of values per customer, keyed by customerId so each customer has at most
 * one record.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class CustomerSettingsDTO(
    @PrimaryKey var customerId: Long = 0,
    var jsonValues: String = ""
) : RealmModel {

    companion object {
        const val PRIMARY_KEY = "customerId"
    }
}
