/*
 * Lists and creates identity verification sessions on the same path, using GET and POST. Both send
 * Connection: close, so the connection is not reused after the response.
 */
package app.network.service

import app.license.IdvSession
import app.license.IdvSessionVerificationResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface IdentityVerificationApi {

    @Headers("Connection:close")
    @GET("/identityandverification/v1/sessions")
    suspend fun getIdentitySessions(): IdvSessionVerificationResult

    @Headers("Connection:close")
    @POST("/identityandverification/v1/sessions")
    suspend fun createIdentitySession(): IdvSession

}
