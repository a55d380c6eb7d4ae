/*
 * Retrofit interface that fetches a project's catalog items, filtered by system type and by brand
 * and platform containment, and parses the reply into ProductOffers.
 */
package app.network.service

import solbevio.ProductOffersAPIImpl
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogItemsApi {
    @GET("/{projectId}/items")
    suspend fun getCatalogItems(
        @Path("projectId") projectId: String,
        @Query("system.type") type: String,
        @Query("elements.brand[contains]") brand: String,
        @Query("elements.platform[contains]") platform: String
    ): ProductOffersAPIImpl.ProductOffers
}
