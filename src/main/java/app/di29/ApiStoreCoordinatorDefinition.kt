/*
 * Koin definition that builds a TransactionUpdateImpl from three dependencies resolved from the
 * scope, leaving the call parameters unused.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.TransactionUpdateImpl

object ApiStoreCoordinatorDefinition : (Scope, ParametersHolder) -> TransactionUpdateImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionUpdateImpl {
        // The three arguments are looked up in order, each by the type of its constructor
        // parameter.
        return TransactionUpdateImpl(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
