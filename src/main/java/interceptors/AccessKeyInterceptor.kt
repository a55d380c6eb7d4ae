/*
 * Sets the Authorization header to "Bearer " plus the access key on every request, replacing any
 * existing value, and then forwards it.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AccessKeyInterceptor(val accessKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.header("Authorization", "Bearer $accessKey")
        return chain.proceed(requestBuilder.build())
    }
}
