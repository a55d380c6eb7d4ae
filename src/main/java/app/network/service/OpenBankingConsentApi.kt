/*
 * Manages open banking consents: it lists them all, fetches one consent request, authorizes one
 * with a request body, or deletes one.
 */
package app.network.service

import app.consent2.ThirdPartyConsents
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface OpenBankingConsentApi {
    /**
     * Delete and authorize take a Long id, while getConsentRequest takes a String id, so callers
     * must hold the matching form.
     */
    @DELETE("/openbankingservice/openbanking-api/consent/{consentId}")
    suspend fun deleteConsent(@Path("consentId") consentId: Long)

    @GET("/openbankingservice/openbanking-api/consent/request/{consentId}")
    suspend fun getConsentRequest(@Path("consentId") consentId: String): BravoZaRequest

    @GET("/openbankingservice/openbanking-api/consent")
    suspend fun getConsents(): ThirdPartyConsents

    @PUT("/openbankingservice/openbanking-api/consent/authorize/{consentId}")
    suspend fun authorizeConsent(@Path("consentId") consentId: Long, @Body body: AuthorizeConsentRequest)
}
