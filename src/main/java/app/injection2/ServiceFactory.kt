package app.injection2

import app.flow.EmptyFlowSource
import nb0.ParametersHolder
import qb0.Scope

public object ServiceFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call returns a fresh EmptyFlowSource and needs nothing from scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = EmptyFlowSource()
}
