package app.auth3

/**
 * The tags the back end suggests for transactions.
 */
interface PopularTagsApi {
    suspend fun getPopularTags(): List<String>
}
