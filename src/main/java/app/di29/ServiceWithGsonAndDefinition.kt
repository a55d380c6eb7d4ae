package app.di29

import config.ClientConfig
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceWithGsonAndDefinition : Function2<Scope, ParametersHolder, ClientConfig> {
    override fun invoke(scope: Scope, params: ParametersHolder): ClientConfig {
        // Each argument is resolved by its parameter type, so all four bindings must exist
        // in this scope.
        return ClientConfig(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = ServiceWithGsonAndDefinition()
    }
}
