/*
 * Requests the host root with format=json fixed in the path and parses an IPAddress.
 */
package app.network.service

import app.account.model.IPAddress
import retrofit2.http.GET

interface RootStatusApi {
    @GET("/?format=json")
    suspend fun getServiceStatus(): IPAddress
}
