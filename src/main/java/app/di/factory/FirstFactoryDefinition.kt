package app.di.factory

import app.cashback3.PendingBalanceSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory definition that builds a [PendingBalanceSource] from one injected dependency.
 */
object FirstFactoryDefinition : (Scope, ParametersHolder) -> PendingBalanceSource {
    /**
     * Resolves the one constructor argument by type; supplied injection parameters go unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PendingBalanceSource =
        PendingBalanceSource(scope.get())
}
