package repository

import license.License
import store.RecentSearchItem

/**
 * The customer's stored licences (feature entitlements); every back-end request carries their keys.
 * [findLicensesByLastName] finds them by name; [deleteLicensesByLastName] drops those of one
 * source ("public", "restricted").
 */
interface BannerRepository {
    fun findAll(sortKeys: List<RecentSearchItem>): List<License>

    fun insertAll(data: List<License>)

    fun findLicensesByLastName(lastName: String): ArrayList<License>

    fun deleteLicensesByLastName(lastName: String)
}
