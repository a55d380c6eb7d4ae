/*
 * Posts the list of required services with client version and client id headers, and receives a
 * list of ServiceVersion.
 */
package app.network.service

import app.api.impl.RequiredServicesApiImpl
import app.version.ServiceVersion
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ServiceVersionApi {
    @POST("/svc/version")
    suspend fun getServiceVersions(
        @Body requiredServices: List<RequiredServicesApiImpl.RequiredService>,
        @Header("X-Jaja-Version") version: String,
        @Header("X-Jaja-Client-Id") clientId: String
    ): List<ServiceVersion>

}
