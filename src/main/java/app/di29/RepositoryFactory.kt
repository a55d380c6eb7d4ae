/*
 * Builds DeviceImpl from two dependencies resolved from the scope, ignoring any parameters passed
 * to the definition.
 */
package app.di29

import app.api.impl.DeviceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RepositoryFactory: (Scope, ParametersHolder) -> DeviceImpl = { it, _ ->
    DeviceImpl(
        it.get(),
        it.get()
    )
}
