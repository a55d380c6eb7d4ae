/*
 * Supplies an EmptyFlowSource, needing nothing from the scope, for viewModelModule's FlowSource
 * binding.
 */
package app.injection2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.flow.EmptyFlowSource

public object ServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = EmptyFlowSource()
}
