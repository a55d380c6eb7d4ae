/*
 * Fetches licences either from the fixed public path or from any URL given at call time, and both
 * parse into LicensesResponse.
 */
package app.network.service

import app.api.impl.LicencesApiImpl
import retrofit2.http.GET
import retrofit2.http.Url

interface LicenceApi {
    @GET("/licencingservice/licences/public")
    suspend fun getPublicLicences(): LicencesApiImpl.LicensesResponse


    @GET
    suspend fun getLicencesByUrl(@Url url: String): LicencesApiImpl.LicensesResponse
}
