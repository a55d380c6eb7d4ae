package app.di29

import app.api.impl.FendeNiaApiImpl
import nb0.ParametersHolder
import qb0.Scope

/**
 * Parameters are ignored; api and scope are resolved from the scope by type.
 */
internal val ServiceFactory: (Scope, ParametersHolder) -> FendeNiaApiImpl =
    { it, _ ->
        FendeNiaApiImpl(
            api = it.get(),
            scope = it.get()
        )
    }
