/*
 * Builds a SerializationConfig from the scope's Analytics and Gson bindings, ignoring params.
 */
package app.di29

import analytics.Analytics
import com.google.gson.Gson
import config.SerializationConfig
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GsonBackedDataSourceDefinition : Function2<Scope, ParametersHolder, SerializationConfig> {
    override fun invoke(scope: Scope, params: ParametersHolder): SerializationConfig {
        val analyticsService: Analytics = scope.get()
        val gsonFactory: Gson = scope.get()
        // Analytics comes first and Gson second here, the reverse of the Gson-first order
        // HttpClientFactory takes.
        return SerializationConfig(analyticsService, gsonFactory)
    }

    companion object {
        val instance = GsonBackedDataSourceDefinition()
    }
}
