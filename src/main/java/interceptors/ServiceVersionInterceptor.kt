/*
 * Adds X-Jaja-Version and X-Jaja-Client-Id headers when the version source has a version for this
 * service name.
 */
package interceptors

import app.lookup.SearchSource
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class ServiceVersionInterceptor(
    val versionProvider: SearchSource,
    val serviceName: String,
    val clientId: String
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // If the lookup or its version is null, the request is sent unchanged and neither header
        // is added, not even the client id.
        val version = runBlocking {
            versionProvider.lookup(serviceName)?.version
        } ?: return chain.proceed(chain.request())

        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("X-Jaja-Version", version)
        requestBuilder.addHeader("X-Jaja-Client-Id", clientId)
        return chain.proceed(requestBuilder.build())
    }
}
