/*
 * Koin factory function that ignores its scope and parameters and returns a new AnalyticsSource on
 * every call.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import googlepay.AnalyticsSource

object AnalyticsServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val actual = AnalyticsSource()
        return actual
    }
}
