package app.auth3

import license.License

/**
 * The licences (feature entitlements) the licensing service grants: the public ones and, once
 * signed in, the restricted ones.
 */
interface LicencesApi {
    suspend fun getPublicLicences(): List<License>

    suspend fun getRestrictedLicences(): List<License>
}
