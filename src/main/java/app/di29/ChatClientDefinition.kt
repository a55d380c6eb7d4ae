/*
 * Koin definition for the chat Retrofit instance. It first opens the KeyProvider, then sets the
 * base URL, converters and its own OkHttpClient.
 */
package app.di29

import config.HttpClientFactory
import config.SerializationConfig
import interceptors.JsonHeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.crypto2.KeyProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ChatClientDefinition : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit {
        val config = scope.get<SerializationConfig>()
        // The key provider is opened as a side effect before anything is built; its result is not
        // kept.
        scope.get<KeyProvider>().open()
        val builder = Retrofit.Builder()
        builder.baseUrl(HttpClientFactory.baseUrl("https://chat-functions.example"))
        // The scalar converter is added before the Gson-based converter, so it sits ahead of it.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        // Retrofit asks converters in order, so strings and primitives go to the scalar converter
        // and other types reach Gson.
        builder.addConverterFactory(GsonConverterFactory.create(config.gson))
        // This client is built here rather than through ApiClientFactory, so it gets only the JSON
        // header interceptor added below.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(180L, TimeUnit.SECONDS)
        clientBuilder.addInterceptor(scope.get<JsonHeaderInterceptor>())
        builder.client(clientBuilder.build())
        return builder.build()
    }
}
