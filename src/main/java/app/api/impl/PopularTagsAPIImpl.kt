/*
 * Loads suggested tag names from OnboardingAuthApi inside the injected AsyncRunner and returns the
 * systemTags list taken from the response.
 */
package app.api.impl

import app.auth3.PopularTagsApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName
import app.network.service.OnboardingAuthApi

class PopularTagsAPIImpl(
    private val api: OnboardingAuthApi,
    private val contextRunner: AsyncRunner,
) : PopularTagsApi {
    override suspend fun getPopularTags(): List<String> {
        return contextRunner.execute { api.getPopularTagsSuggestions().systemTags }
    }

    /**
     * Gson model that maps the JSON key systemTags to a list of strings.
     */
    data class PopularTagsBody(
        @SerializedName("systemTags")
        var systemTags: List<String>
    )

}
