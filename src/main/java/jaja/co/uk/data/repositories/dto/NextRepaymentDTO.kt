/*
 * Holds one repayment record as a Realm model: an id, the amount still remaining and two optional
 * dates. Each accessor pair reads or writes its property unchanged.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.jaja_co_uk_data_repositories_dto_NextRepaymentDTORealmProxyInterface
import java.util.Date

/**
 * Every constructor argument has a default, which gives the class the no-argument constructor a
 * Realm model needs. dueDate and productionDate default to the moment of construction, and
 * remaining starts at 1.0 rather than zero.
 */
@RealmClass
open class NextRepaymentDTO(
    var id: Long = 0,
    var remaining: Double = 1.0,
    var dueDate: Date? = Date(),
    var productionDate: Date? = Date(),
): RealmModel,
    jaja_co_uk_data_repositories_dto_NextRepaymentDTORealmProxyInterface {
    companion object {
        const val PRIMARY_KEY = "id"
    }

    override fun `realmGet$dueDate`(): Date? {
        return dueDate
    }

    override fun `realmGet$id`(): Long {
        return id
    }

    override fun `realmGet$productionDate`(): Date? {
        return productionDate
    }

    override fun `realmGet$remaining`(): Double {
        return remaining
    }

    override fun `realmSet$dueDate`(value: Date?) {
        dueDate = value
    }

    override fun `realmSet$id`(value: Long) {
        id = value
    }

    override fun `realmSet$productionDate`(value: Date?) {
        productionDate = value
    }

    override fun `realmSet$remaining`(value: Double) {
        remaining = value
    }
}
