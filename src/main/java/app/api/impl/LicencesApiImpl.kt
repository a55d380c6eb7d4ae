package app.api.impl

import app.auth3.LicencesApi
import license.License
import app.network.service.LicenceApi
import app.transactor.AsyncRunner
import be.b_2

class LicencesApiImpl(
    private val transactor: AsyncRunner,
    val licencesApi: LicenceApi,
    val internalEndpoint: String,
) : LicencesApi {
    /**
     * Both lookups run through transactor with a fetch object that holds this instance.
     */
    override suspend fun getRestrictedLicences() = transactor.run(
        LicensingRestrictedLicensesFetch(this)
    )

    override suspend fun getPublicLicences() = transactor.run(
        LicensingPublicLicensesFetch(this)
    )

    /**
     * Wrapper whose only field is the licence list.
     */
    data class LicensesResponse(
        @b_2("flicences") val flicences: List<License>,
    )
}
