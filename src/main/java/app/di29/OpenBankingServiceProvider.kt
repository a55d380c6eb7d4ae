/*
 * Builds a Retrofit client for the openbankingservice path, with connect timeout 30 and read
 * timeout 180, matching retrofitModule's entry of that name.
 */
package app.di29

import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import config.ApiClientProvider

internal val OpenBankingServiceProvider: (Scope, ParametersHolder) -> Retrofit =
    { it, _ ->
        it.get<ApiClientProvider>().createClient(
            connectTimeout = 30,
            readTimeout = 180,
            baseUrlPath = "openbankingservice"
        )
    }
