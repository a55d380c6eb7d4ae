/*
 * Retries a request once with a freshly refreshed, re-signed token when the server answers 403.
 * Any other status is returned as it is.
 */
package interceptors

import auth.AccessTokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class RefreshAccessTokenInterceptor(
        val tokenStore: AccessTokenProvider,
        val signer: RequestDecorator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        if (response.code == 403) {

            // A tagged request has already been retried with a fresh token
            val tag = request.tag(Defaults::class.java)

            // An untagged request refreshes the token. If the refresh fails or no token is then
            // available, the original 403 response is returned.
            if (tag == null) runBlocking {
                if(tokenStore.refreshToken()) {
                    tokenStore.token?.let {
                        // The first response is closed before the retry so that its connection is
                        // released.
                        response.close()
                        val requestBuilder = response.request.newBuilder()
                        // The tag is what the check above relies on, so a second 403 is returned
                        // rather than triggering another refresh.
                        requestBuilder.tag(Defaults::class.java, Defaults.INSTANCE)
                        response = chain.proceed(signer.decorate(requestBuilder.build(), it))
                    }
                }
            }
        }

        return response
    }
}
