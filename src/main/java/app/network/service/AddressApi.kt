/*
 * Two Retrofit calls to the address-capture service: searchAddress returns suggestions, and an id
 * from them goes to formatAddress for the full address. Both send the caller's token as the
 * Auth-Token header.
 */
package app.network.service

import app.account.model.AddressSearch
import app.api.impl.AddressSearchDetailedResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The address-capture service: address suggestions for a text and the full address of one.
 */
interface AddressApi {
    /**
     * There is no leading slash, so the path is appended under the base URL's own path.
     */
    @GET("search")
    suspend fun searchAddress(
        @Query("query") query: String,
        @Query("country") country: String,
        @Query("take") take: String,
        @Header("Auth-Token") authToken: String
    ): AddressSearch

    @GET("format")
    suspend fun formatAddress(
        @Query("id") address: String,
        @Query("country") country: String,
        @Header("Auth-Token") authToken: String
    ): AddressSearchDetailedResponse
}
