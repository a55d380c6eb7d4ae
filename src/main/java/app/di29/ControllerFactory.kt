/*
 * Koin definition lambda that builds CustomerEditActionsApiImpl from two dependencies resolved by
 * type from the scope, ignoring any passed parameters.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.CustomerEditActionsAPIImpl as CustomerEditActionsApiImpl

internal val ControllerFactory: (Scope, ParametersHolder) -> CustomerEditActionsApiImpl =
    { it, _ ->
        CustomerEditActionsApiImpl(
            it.get(),
            it.get()
        )
    }
