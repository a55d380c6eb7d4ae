package repository

import license.License

/**
 * The customer's stored licences (feature entitlements); every back-end request carries their keys.
 */
interface BannerRepository {
    fun findAll(sortKeys: List<Any>): List<License>
}
