/*
 * Fetches restricted licences from an address built from the internal endpoint.
 */
package app.api.impl

private const val LICENSING_SERVICE_PATH = "/licencingservice/licences/restricted"

internal class LicensingRestrictedLicensesFetch(
  private val api: LicencesApiImpl,
) {
  suspend operator fun invoke() =
    api.licencesApi.getLicencesByUrl(api.internalEndpoint + LICENSING_SERVICE_PATH).flicences
}
