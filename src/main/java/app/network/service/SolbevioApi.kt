/*
 * Three GETs on the same project items path, told apart by the system.type value and by the type
 * the JSON is read into. getQuestions also filters by brand.
 */
package app.network.service

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import solbevio.FaqQuestions
import solbevio.FaqRewardsQuestions
import solbevio.FaqSections

/**
 * The content service (CMS delivery API) of project [projectId]: FAQ questions and sections.
 */
interface SolbevioApi {
    @GET("/{projectId}/items")
    suspend fun getQuestions(
        @Path("projectId") projectId: String,
        @Query("system.type") type: String,
        @Query("elements.brand[contains]") brand: String
    ): FaqQuestions

    /**
     * This is the same path as getQuestions, without the brand filter.
     */
    @GET("/{projectId}/items")
    suspend fun getSections(@Path("projectId") projectId: String, @Query("system.type") type: String): FaqSections

    @GET("/{projectId}/items")
    suspend fun getRewardsQuestions(@Path("projectId") projectId: String, @Query("system.type") type: String): FaqRewardsQuestions
}
