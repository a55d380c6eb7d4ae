/*
 * Realm-persisted record of a payment card keyed by numeric id, holding account and customer ids,
 * status strings, a masked card number and timestamps.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * Every parameter has a default, which gives the no-argument constructor Realm needs, and the
 * class is open so Realm can subclass it.
 */
@RealmClass
open class CreditCardDTO(
        var accountId: Long = 0,
        var cardCreated: Date? = null,
        var customerId: Long = 0L,
        var embossedName: String = "",
        var expiryDate: String = "",
        var fraudStatus: String = "",
        @PrimaryKey
        var id: Long = 0L,
        var issuerStatus: String = "",
        var lastChangeTs: Date? = null,
        var lifecycleStatus: String = "",
        var panMasked: String = "",
        var panSeqNumber: String = "",
        var userStatus: String = "",
        var primarySupplementaryFlag: String = "",
        var migratedFlag: Boolean = false,
        var cardSchema: String? = "",
        var issuerStatusUpdateTs: Date? = null,
        var activationTs: Date? = null,
        var confirmedAsSupplementaryCustomer: Boolean = true) : RealmModel {

    companion object {
        const val PRIMARY_KEY = "id"
    }

}
