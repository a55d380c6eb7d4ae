package config

import analytics.Analytics
import app.lookup.SearchSource
import com.google.gson.Gson
import interceptors.JsonHeaderInterceptor
import interceptors.LicensingInterceptor
import interceptors.RefreshAccessTokenInterceptor
import interceptors.ServiceVersionInterceptor
import interceptors.TokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the client of one named service of the app's back end on [url]: JSON and client headers,
 * licence header, the service's version header, HMAC-signed session token and one
 * refresh-and-retry on 403. The service interfaces' paths start with the service's name, so the
 * name selects the version header, not a base path. [applicationConfig] is the client id sent
 * with the service version.
 */
class ApiClient(
    val url: String,
    val api: Gson,
    val deviceAuthenticator: RefreshAccessTokenInterceptor,
    val consentSessionManager: SearchSource,
    val api2: TokenInterceptor,
    val analytics: Analytics,
    val loginStatusManager: JsonHeaderInterceptor,
    val userSessionDataV1: LicensingInterceptor,
    val applicationConfig: String
) {
    /**
     * The OkHttp client of service [logTag], with connect and read timeouts in seconds.
     */
    fun httpClient(maxDurationSeconds: Long, intervalSeconds: Long, logTag: String): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(maxDurationSeconds, TimeUnit.SECONDS)
            .readTimeout(intervalSeconds, TimeUnit.SECONDS)
            .addInterceptor(loginStatusManager)
            .addInterceptor(userSessionDataV1)
            .addInterceptor(ServiceVersionInterceptor(consentSessionManager, logTag, applicationConfig))
            .addInterceptor(api2)
            .addInterceptor(deviceAuthenticator)
            .build()

    /**
     * The Retrofit client of service [logTag].
     */
    fun retryPolicy(maxDurationSeconds: Long, intervalSeconds: Long, logTag: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(HttpClientFactory.baseUrl(url))
            .addConverterFactory(analytics)
            .addConverterFactory(GsonConverterFactory.create(api))
            .client(httpClient(maxDurationSeconds, intervalSeconds, logTag))
            .build()
}
