package app.di29

import app.api.impl.DeviceImpl
import nb0.ParametersHolder
import qb0.Scope

/**
 * Parameters are ignored; api and tokenStore are resolved from the scope by type.
 */
internal val RepositoryFactory: (Scope, ParametersHolder) -> DeviceImpl = { it, _ ->
    DeviceImpl(
        api = it.get(),
        tokenStore = it.get()
    )
}
