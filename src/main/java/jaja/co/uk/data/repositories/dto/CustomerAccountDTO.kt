/*
 * Realm-persisted customer account keyed by id, storing balances, limits and holds as Double
 * beside separate UI balance fields, with status and agreement type as strings.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * Defaults on every parameter supply Realm's no-argument constructor, and dateCreated defaults to
 * the moment of construction.
 */
@RealmClass
open class CustomerAccountDTO(
        @PrimaryKey
        var id: Long = 0,
        var agreementId: Long = 0,
        var balance: Double = 0.00,
        var creditLimit: Double = 0.00,
        var currency: String? = null,
        var customerId: Long = 0,
        var dateClosed: Date? = null,
        var dateCreated: Date = Date(),
        var extId: String? = null,
        var extRef: String? = null,
        var holds: Double = 0.00,
        var otb: Double = 0.00,
        var productId: Long = 0,
        var status: String? = null,
        var currentBalanceUI: Double = 0.00,
        var availableToSpendUI: Double = 0.00,
        var creditLimitUI: Double = 0.00,
        var agreementType: String = "",
        var awardBalance: Double = 0.0,
        var statuses: String? = null) : RealmModel {

    /**
     * Field names for Realm queries: each must equal its property's name, so renaming a property
     * means changing its constant too.
     */
    companion object {
        const val PRIMARY_KEY: String = "id"
        const val AGREEMENT_TYPE: String = "agreementType"
    }

}
