package app.di.factory

import app.cashback3.BalanceSyncAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory definition that builds a [BalanceSyncAdapter] from one injected dependency.
 */
object SecondFactoryDefinition : (Scope, ParametersHolder) -> BalanceSyncAdapter {
    /**
     * Resolves the one constructor argument by type; supplied injection parameters go unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BalanceSyncAdapter =
        BalanceSyncAdapter(scope.get())
}
