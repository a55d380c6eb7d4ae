/*
 * Koin definition for an OkHttp logging interceptor that writes through LoggerBridge.
 */
package app.di29

import okhttp3.logging.HttpLoggingInterceptor
import app.crypto.LoggerBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggingInterceptorDefinition : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): HttpLoggingInterceptor {
        // BASIC level logs only request and response lines, with no headers or bodies.
        return HttpLoggingInterceptor(LoggerBridge())
            .apply { level = HttpLoggingInterceptor.Level.BASIC }
    }
}
