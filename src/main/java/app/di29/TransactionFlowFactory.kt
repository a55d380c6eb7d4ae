/*
 * Koin definition that constructs a TransactionSyncImpl, resolving all three of its constructor
 * arguments from the scope by the parameter types.
 */
package app.di29

import app.api.impl.TransactionSyncImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object TransactionFlowFactory : Function2<Scope, ParametersHolder, TransactionSyncImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionSyncImpl =
        TransactionSyncImpl(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
