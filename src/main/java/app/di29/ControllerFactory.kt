package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.CustomerEditActionsApiImpl

/**
 * Parameters are ignored; both constructor arguments are resolved from the scope by type.
 */
internal val ControllerFactory: (Scope, ParametersHolder) -> CustomerEditActionsApiImpl =
    { it, _ ->
        CustomerEditActionsApiImpl(
            scope = it.get(),
            authApi = it.get()
        )
    }
