/*
 * Supplies a Retrofit client for a fixed REST host, decoding JSON with the Gson instance from
 * ClientConfig and routing requests through ClientConfig's interceptors.
 */
package app.di29

import app.crypto2.PairCallback
import config.ClientConfig
import config.HttpClientFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * PairCallback.onFirst() runs on every resolution before the build; interceptors run in the order
 * they are added, so the logger sees each request after repository.httpClient has handled it.
 */
val BrazeClientProvider: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
    val repository = scope.get<ClientConfig>()
    val authService = scope.get<PairCallback>()
    authService.onFirst()

    Retrofit.Builder()
        .baseUrl(HttpClientFactory.baseUrl("https://rest.fra-01.braze.eu"))
        .addConverterFactory(GsonConverterFactory.create(repository.gson))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(repository.httpClient)
                .addInterceptor(repository.logger)
                .build()
        ).build()
}
