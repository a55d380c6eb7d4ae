/*
 * Koin definition function that supplies an UnleashConfig.Builder from UnleashConfig.newBuilder(),
 * ignoring both scope and parameters.
 */
package app.di12

import io.calvevia.UnleashConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnleashConfigBuilderFactory : (Scope, ParametersHolder) -> io.calvevia.UnleashConfig.Builder {
    override fun invoke(scope: Scope, params: ParametersHolder): UnleashConfig.Builder {
        return UnleashConfig.newBuilder()
    }
}
