/*
 * Koin definition that ignores its scope and parameters and builds a new EmptyMarker each run.
 */
package app.transaction.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dradalio.EmptyMarker

internal val historyStoreFactory: (Scope, ParametersHolder) -> EmptyMarker =
    { scope: Scope, _: ParametersHolder ->
        EmptyMarker()
    }
