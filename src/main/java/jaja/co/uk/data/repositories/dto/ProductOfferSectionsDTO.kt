/*
 * Stores one named, ordered section of a product offer as a Realm model. Each accessor pair reads
 * or writes the id, name or order unchanged.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.jaja_co_uk_data_repositories_dto_ProductOfferSectionsDTORealmProxyInterface

/**
 * Order defaults to Int.MAX_VALUE. When sections are sorted ascending by order, one left at the
 * default comes after a section whose order is 3 or any other explicit value.
 */
@RealmClass
open class ProductOfferSectionsDTO(
    var id: String = "",
    var name: String = "",
    var order: Int = Int.MAX_VALUE
): RealmModel, jaja_co_uk_data_repositories_dto_ProductOfferSectionsDTORealmProxyInterface {
    companion object {
        const val PRIMARY_KEY = "id"
    }

    override fun `realmGet$id`(): String {
        return id
    }

    override fun `realmGet$name`(): String {
        return name
    }

    override fun `realmGet$order`(): Int {
        return order
    }

    override fun `realmSet$id`(value: String) {
        id = value
    }

    override fun `realmSet$name`(value: String) {
        name = value
    }

    override fun `realmSet$order`(value: Int) {
        order = value
    }
}
