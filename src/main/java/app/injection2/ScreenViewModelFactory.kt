/*
 * Creates a new HomeViewModel2 for viewModelModule, filling its ten constructor arguments by type
 * from the scope with no qualifier; params is ignored, and any unresolved argument fails creation.
 */
package app.injection2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.home2.HomeViewModel2

public object ScreenViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = HomeViewModel2(
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null)
    )
}
