/*
 * Realm-persisted pair of amountOption and fixedAmount with no primary key.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class DirectDebitAmountOptionDTO(
    var amountOption: Int = 0,
    var fixedAmount: Double = 0.0
) : RealmModel {
}
