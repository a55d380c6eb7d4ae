/*
 * Realm record of one direct debit per customer, keyed by customerId, holding nested bank details
 * and an amount option object.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DirectDebitDTO constructor(
    @PrimaryKey var customerId: Long = 0,
    var bankDetails: DirectDebitBankDetailsDTO? = null,
    var amountOption: DirectDebitAmountOptionDTO? = null,
    var status: String = "",
    var createTime: Date? = null
) : RealmModel {
    companion object {
        /**
         * This must match the property name above.
         */
        const val PRIMARY_KEY = "customerId"
    }
}
