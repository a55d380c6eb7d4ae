/*
 * Fetches the public licences list.
 */
package app.api.impl

internal class LicensingPublicLicensesFetch(
  private val api: LicencesApiImpl,
) {
  suspend operator fun invoke() =
    api.licencesApi.getPublicLicences().flicences
}
