/*
 * Koin definition that constructs a TransactionConfirmApiImpl, resolving both of its constructor
 * arguments from the scope by the parameter types.
 */
package app.di29

import app.api.impl.TransactionConfirmApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object ReportingFlowFactory : Function2<Scope, ParametersHolder, TransactionConfirmApiImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionConfirmApiImpl =
        TransactionConfirmApiImpl(
            scope.get(),
            scope.get(),
        )
}
