package app.di29

import analytics.Analytics
import com.google.gson.Gson
import config.ApiClient
import interceptors.JsonHeaderInterceptor
import interceptors.LicensingInterceptor
import interceptors.RefreshAccessTokenInterceptor
import interceptors.TokenInterceptor
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import app.lookup.SearchSource
import app.crypto2.KeyProvider

object ApiClientSingleton : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        // KeyProvider.start() runs before every other lookup and sync() after the last one, so new
        // dependencies belong between the two calls.
        scope.a<KeyProvider>(null, KeyProvider::class, null).start()
        val gson: Gson = scope.a(null, Gson::class, null)
        val deviceAuthenticator: RefreshAccessTokenInterceptor = scope.a(null, RefreshAccessTokenInterceptor::class, null)
        val consentSessionManager: SearchSource = scope.a(null, SearchSource::class, null)
        val api2: TokenInterceptor = scope.a(null, TokenInterceptor::class, null)
        val analytics: Analytics = scope.a(null, Analytics::class, null)
        val loginStatusManager: JsonHeaderInterceptor = scope.a(null, JsonHeaderInterceptor::class, null)
        val userSessionDataV1: LicensingInterceptor = scope.a(null, LicensingInterceptor::class, null)
        scope.a<KeyProvider>(null, KeyProvider::class, null).sync()
        // Local names differ from their types, such as SearchSource held in consentSessionManager;
        // named arguments bind by parameter name, so their order here does not matter. The base
        // url matches ApiHttpClientSingleton.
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
