/*
 * Builds an HttpClientFactory from the scope's Gson, Analytics and JsonHeaderInterceptor bindings,
 * ignoring params. The companion object exposes one shared instance of this definition.
 */
package app.di29

import analytics.Analytics
import com.google.gson.Gson
import config.HttpClientFactory
import interceptors.JsonHeaderInterceptor
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfiguredGsonServiceDefinition : Function2<Scope, ParametersHolder, HttpClientFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): HttpClientFactory {
        val gsonFactory: Gson = scope.get()
        val analyticsService: Analytics = scope.get()
        val jsonHeadersInterceptor: JsonHeaderInterceptor = scope.get()
        // Arguments are positional: Gson first, then Analytics, then the header interceptor.
        return HttpClientFactory(gsonFactory, analyticsService, jsonHeadersInterceptor)
    }

    companion object {
        val instance = ConfiguredGsonServiceDefinition()
    }
}
