/*
 * Refreshes stored licences from the API in two passes, public then restricted, and then refreshes
 * the feature toggles. Each pass clears stored rows for its tag, fetches the list, sets each
 * item's lsource to that tag and inserts it. An APIException raised inside a pass is caught there,
 * so the next pass and the toggle refresh still run.
 */
package licenses.impl

import app.auth3.LicencesApi as LicenseApi
import dorrerio.FeatureToggles
import jaja.co.uk.domain.api.exceptions.APIException
import licenses.SuspendableTask
import repository.BannerRepository as Store

internal class RefreshLicensesInteractorImpl(
    private val api: LicenseApi,
    private val localStore: Store,
    private val restrictedSource: FeatureToggles
) : SuspendableTask {
    override suspend fun execute() {
        fetchPublicLicenses()
        fetchRestrictedLicenses()
        restrictedSource.refresh()
    }

    private suspend fun fetchPublicLicenses() {
        try {
            // Clearing runs before the fetch, so a failed request leaves no rows stored under this
            // tag.
            localStore.deleteLicensesByLastName("public")
            val publicLicenses = api.getPublicLicences().onEach {
                it.lsource = "public"
            }
            localStore.insertAll(publicLicenses)
        } catch (e: APIException) {
            e.printStackTrace()
        }
    }

    private suspend fun fetchRestrictedLicenses() {
        try {
            localStore.deleteLicensesByLastName("restricted")
            val restrictedLicenses = api.getRestrictedLicences().onEach {
                it.lsource = "restricted"
            }
            localStore.insertAll(restrictedLicenses)
        } catch (e: APIException) {
            e.printStackTrace()
        }
    }
}
