/*
 * Koin definition that constructs a TransactionHistoryImpl, resolving both of its constructor
 * arguments from the scope by the parameter types.
 */
package app.di29

import app.api.impl.TransactionHistoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object PaymentFlowFactory : Function2<Scope, ParametersHolder, TransactionHistoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionHistoryImpl =
        TransactionHistoryImpl(
            scope.get(),
            scope.get(),
        )
}
