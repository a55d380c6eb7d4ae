/*
 * Builds the mapping TransactionMapper from two scope-resolved arguments; exportModule uses it for
 * its TransactionMapper binding.
 */
package app.injection2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.mapping.TransactionMapper

public object SyncUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = TransactionMapper(
        scope.get(null, null),
        scope.get(null, null)
    )
}
