/*
 * Assembles the ApiClient for Koin by resolving Gson and six interceptor, analytics and lookup
 * dependencies from the scope and handing them to ApiClient with a fixed base URL and
 * configuration string. KeyProvider.start is called before any of those lookups and
 * KeyProvider.sync after all of them, so the two calls bracket the resolution on each invocation.
 */
package app.di29

import analytics.Analytics
import com.google.gson.Gson
import config.ApiClient
import interceptors.JsonHeaderInterceptor
import interceptors.LicensingInterceptor
import interceptors.RefreshAccessTokenInterceptor
import interceptors.TokenInterceptor
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.lookup.SearchSource
import app.crypto2.KeyProvider

object ApiClientSingleton : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        scope.get<KeyProvider>().start()
        val gson: Gson = scope.get()
        val deviceAuthenticator: RefreshAccessTokenInterceptor = scope.get()
        val consentSessionManager: SearchSource = scope.get()
        val api2: TokenInterceptor = scope.get()
        val analytics: Analytics = scope.get()
        val loginStatusManager: JsonHeaderInterceptor = scope.get()
        val userSessionDataV1: LicensingInterceptor = scope.get()
        scope.get<KeyProvider>().sync()
        // Gson goes to the parameter named api, and each other local goes to the parameter with
        // its own name.
        return ApiClient(
            url = "https://api.prod.example",
            api = gson,
            deviceAuthenticator = deviceAuthenticator,
            consentSessionManager = consentSessionManager,
            api2 = api2,
            analytics = analytics,
            loginStatusManager = loginStatusManager,
            userSessionDataV1 = userSessionDataV1,
            applicationConfig = "api_examplemartcard"
        )
    }
}
