/*
 * Builds FendeNiaApiImpl from two dependencies resolved by type from the Koin scope, ignoring any
 * parameters.
 */
package app.di29

import app.api.impl.FendeNiaApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceFactory: (Scope, ParametersHolder) -> FendeNiaApiImpl =
    { it, _ ->
        FendeNiaApiImpl(
            it.get(),
            it.get()
        )
    }
