/*
 * Adds an X-Jaja-Licence header that holds the full keys of all stored banners, joined with
 * commas. When the repository returns no banners, the request is forwarded unchanged.
 */
package interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import repository.BannerRepository

class LicensingInterceptor(val licences: BannerRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking suspends the OkHttp calling thread until the repository lookup finishes.
        val banners = runBlocking {
            licences.findAll(emptyList())
        }

        if (banners.isEmpty()) {
            return chain.proceed(chain.request())
        }

        // For example, two banners whose full keys are "A" and "B" produce "A,B".
        val allKeys = banners.joinToString(",") { it.getFullKey() }

        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("X-Jaja-Licence", allKeys)
        return chain.proceed(requestBuilder.build())
    }
}
