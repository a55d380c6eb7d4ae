/*
 * Serves the restricted and public licence lists. Each is fetched by handing a helper's invoke,
 * built around this instance, to the AsyncRunner. The helper can reach the public licencesApi and
 * internalEndpoint.
 */
package app.api.impl

import app.auth3.LicencesApi
import license.License
import app.network.service.LicenceApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName

class LicencesApiImpl(
    private val transactor: AsyncRunner,
    val licencesApi: LicenceApi,
    val internalEndpoint: String,
) : LicencesApi {
    override suspend fun getRestrictedLicences() = transactor.execute(
        LicensingRestrictedLicensesFetch(this)::invoke
    )

    override suspend fun getPublicLicences() = transactor.execute(
        LicensingPublicLicensesFetch(this)::invoke
    )

    /**
     * Gson reads the JSON key flicences into this list.
     */
    data class LicensesResponse(
        @SerializedName("flicences") val flicences: List<License>,
    )
}
