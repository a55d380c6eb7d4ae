/*
 * Koin definition function returning a new TransactionFilter on each invocation; it needs nothing
 * from the scope or parameters.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.recent.TransactionFilter

internal object TransactionFilterFactory : (Scope, ParametersHolder) -> TransactionFilter {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionFilter {
        return TransactionFilter()
    }
}
