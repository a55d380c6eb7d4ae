package app.injection2

import app.mapping.TransactionMapper
import nb0.ParametersHolder
import qb0.Scope

public object SyncUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds the mapping TransactionMapper from two scope-resolved dependencies; params is
     * ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = TransactionMapper(
        scope.get(null, null),
        scope.get(null, null)
    )
}
