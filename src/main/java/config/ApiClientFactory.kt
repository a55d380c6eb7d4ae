package config

import okhttp3.OkHttpClient

/**
 * Hands out the OkHttp client of a named back-end service (given as userAgent), built by [client].
 */
class ApiClientFactory(val client: ApiClient) {
    fun create(connectTimeoutSeconds: Long, readTimeoutSeconds: Long, userAgent: String): OkHttpClient =
        client.httpClient(connectTimeoutSeconds, readTimeoutSeconds, userAgent)
}
