/*
 * Koin definition that builds a TransactionNoteImpl on each call from two dependencies resolved
 * out of the given scope.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.TransactionNoteImpl

object ApiStoreAdapterDefinition : (Scope, ParametersHolder) -> TransactionNoteImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionNoteImpl {
        // Each scope.get() resolves by the inferred constructor parameter type, and throws if no
        // definition matches.
        return TransactionNoteImpl(
            scope.get(),
            scope.get()
        )
    }
}
