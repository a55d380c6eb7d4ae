/*
 * Describes one product offer as a Realm model: display text, styling and link fields, a position
 * index, an offer type, a list of sections and a list of allowed bin range strings. Sections are
 * held as linked ProductOfferSectionsDTO objects, while bin ranges stay plain strings in their
 * RealmList. Each accessor pair reads or writes its property unchanged.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.jaja_co_uk_data_repositories_dto_ProductOfferDTORealmProxyInterface

/**
 * All fields default to an empty string, zero or an empty list. This gives the no-argument
 * constructor a Realm model needs, and none of the fields is nullable.
 */
@RealmClass
open class ProductOfferDTO (
    var id: String = "",
    var title: String = "",
    var description: String = "",
    var button: String = "",
    var background: String = "",
    var url: String = "",
    var index: Int = 0,
    var offerType: String = "",
    var externalUrl: String = "",
    var section: RealmList<ProductOfferSectionsDTO> = RealmList(),
    var allowedBinRanges: RealmList<String> = RealmList()
): RealmModel, jaja_co_uk_data_repositories_dto_ProductOfferDTORealmProxyInterface {
    /**
     * Holds the literal name of the id property, so it must be changed along with that property if
     * the property is ever renamed.
     */
    companion object {
        const val PRIMARY_KEY = "id"
    }

    override fun `realmGet$allowedBinRanges`(): RealmList<String> {
        return allowedBinRanges
    }

    override fun `realmGet$background`(): String {
        return background
    }

    override fun `realmGet$button`(): String {
        return button
    }

    override fun `realmGet$description`(): String {
        return description
    }

    override fun `realmGet$externalUrl`(): String {
        return externalUrl
    }

    override fun `realmGet$id`(): String {
        return id
    }

    override fun `realmGet$index`(): Int {
        return index
    }

    override fun `realmGet$offerType`(): String {
        return offerType
    }

    /**
     * Returns the same list instance held in the field, so edits made through the returned list
     * change this offer's sections.
     */
    override fun `realmGet$section`(): RealmList<ProductOfferSectionsDTO> {
        return section
    }

    override fun `realmGet$title`(): String {
        return title
    }

    override fun `realmGet$url`(): String {
        return url
    }

    override fun `realmSet$allowedBinRanges`(value: RealmList<String>) {
        allowedBinRanges = value
    }

    override fun `realmSet$background`(value: String) {
        background = value
    }

    override fun `realmSet$button`(value: String) {
        button = value
    }

    override fun `realmSet$description`(value: String) {
        description = value
    }

    override fun `realmSet$externalUrl`(value: String) {
        externalUrl = value
    }

    override fun `realmSet$id`(value: String) {
        id = value
    }

    override fun `realmSet$index`(value: Int) {
        index = value
    }

    override fun `realmSet$offerType`(value: String) {
        offerType = value
    }

    override fun `realmSet$section`(value: RealmList<ProductOfferSectionsDTO>) {
        section = value
    }

    override fun `realmSet$title`(value: String) {
        title = value
    }

    override fun `realmSet$url`(value: String) {
        url = value
    }
}
