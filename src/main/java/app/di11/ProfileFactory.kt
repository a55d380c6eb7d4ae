/*
 * Koin definition that creates a new ConcurrencyGate each time, without reading the scope or the
 * parameters.
 */
package app.di11

import app.di17.ConcurrencyGate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileFactory : Function2<Scope, ParametersHolder, ConcurrencyGate> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConcurrencyGate =
        ConcurrencyGate()
}
