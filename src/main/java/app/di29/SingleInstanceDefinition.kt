package app.di29

import interceptors.JsonHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that returns a fresh JsonHeaderInterceptor each time it is invoked, using
 * nothing from the scope.
 */
object SingleInstanceDefinition : (Scope, ParametersHolder) -> JsonHeaderInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): JsonHeaderInterceptor {
        return JsonHeaderInterceptor()
    }
}
