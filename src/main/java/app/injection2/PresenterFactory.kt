package app.injection2

import app.homev2.topheader.TopHeaderProviderImpl
import nb0.ParametersHolder
import qb0.Scope

public object PresenterFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds TopHeaderProviderImpl from two scope-resolved dependencies; params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = TopHeaderProviderImpl(
        scope.get(null, null),
        scope.get(null, null)
    )
}
