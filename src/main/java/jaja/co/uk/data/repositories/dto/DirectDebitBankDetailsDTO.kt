/*
 * Realm-stored bank details for a direct debit, with every field defaulting to an empty string.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class DirectDebitBankDetailsDTO constructor(
    var accountHolder: String = "",
    var accountNumber: String = "",
    var sortCode: String = ""
) : RealmModel
