/*
 * Koin factory lambda that builds VerifyCardDetailsApiImpl from two dependencies resolved by type
 * from the scope; parameters are ignored.
 */
package app.di29

import app.api.impl.VerifyCardDetailsApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProviderFactory: (Scope, ParametersHolder) -> VerifyCardDetailsApiImpl =
    { it, _ ->
        VerifyCardDetailsApiImpl(
            it.get(),
            it.get()
        )
    }
