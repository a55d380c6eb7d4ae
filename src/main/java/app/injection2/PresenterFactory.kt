/*
 * Builds a TopHeaderProviderImpl for exportModule's FlowSource binding, resolving both arguments
 * by type from the scope.
 */
package app.injection2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.homev2.topheader.TopHeaderProviderImpl

public object PresenterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = TopHeaderProviderImpl(
        scope.get(null, null),
        scope.get(null, null)
    )
}
