package config

import analytics.Analytics
import com.google.gson.Gson
import interceptors.JsonHeaderInterceptor
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients of the third-party services (CMS, address capture, ipify, ...) from
 * their full base url: Gson, the scalar converter and the JSON headers, no session.
 *
 * [baseUrl] is where every client of the app (back end and third parties) takes its host from.
 */
class HttpClientFactory(
    val gson: Gson,
    val analytics: Analytics,
    val jsonHeaders: JsonHeaderInterceptor
) {
    fun create(connectTimeout: Long, readTimeout: Long, url: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl(url))
            .addConverterFactory(analytics)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .addInterceptor(jsonHeaders)
                    .build()
            )
            .build()

    fun build(connectTimeout: Long, readTimeout: Long, url: String): Retrofit =
        create(connectTimeout, readTimeout, url)

    companion object {
        /**
         * The one setting that points the app's clients at another host: the system property
         * `jaja.backend` (e.g. `http://127.0.0.1:8080`). When it is set, the host of [url] is
         * replaced by it and the path is kept; otherwise [url] is used as written.
         */
        const val BACKEND_PROPERTY = "jaja.backend"

        @JvmStatic
        fun baseUrl(url: String): String {
            val backend = System.getProperty(BACKEND_PROPERTY)?.takeIf { it.isNotBlank() }
            val written = if (url.endsWith("/")) url else "$url/"
            if (backend == null) return written
            return backend.trimEnd('/') + written.toHttpUrl().encodedPath
        }

        /**
         * The NTP server of the device-time check: [host] on port 123, or, with [BACKEND_PROPERTY]
         * set, that host on the back end's port number (UDP).
         */
        @JvmStatic
        fun ntpServer(host: String): InetSocketAddress {
            val backend = System.getProperty(BACKEND_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
                ?: return InetSocketAddress(host, 123)
            return InetSocketAddress(backend.host, backend.port)
        }
    }
}
