package config

import retrofit2.Retrofit

/**
 * Hands out the Retrofit client of a named back-end service, built by [client].
 */
class ApiClientProvider(val client: ApiClient) {
    fun createClient(connectTimeout: Long, readTimeout: Long, baseUrlPath: String): Retrofit =
        client.retryPolicy(connectTimeout, readTimeout, baseUrlPath)

    fun newClient(connectTimeout: Long, readTimeout: Long, baseUrlPath: String): Retrofit =
        createClient(connectTimeout, readTimeout, baseUrlPath)
}
